package model;

public class WodCategoryItem {
}
