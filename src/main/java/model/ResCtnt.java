package model;

public class ResCtnt {
}
