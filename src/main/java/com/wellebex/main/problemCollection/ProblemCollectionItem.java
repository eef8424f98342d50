/*
 * Immutable name-value pair; both fields are set once in the constructor and only read afterwards.
 */
package com.wellebex.main.problemCollection;

/**
 * 问题收集页的一行：项目名称和它的值。
 */
public class ProblemCollectionItem {
    private String name;
    private String value;

    public ProblemCollectionItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
