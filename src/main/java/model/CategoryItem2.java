package model;

public class CategoryItem2 {
}
