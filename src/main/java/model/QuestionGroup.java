package model;

public class QuestionGroup {
}
