/*
 * Holds a name and code pair. toString returns only the name, so any view that renders items
 * through toString shows the name while the code stays with the item.
 */
package com.wellebex.trade.login;

public class Safety {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String code;

    public Safety(String name, String code) {
        this.name = name;
        this.code = code;
    }


    @Override
    public String toString() {
        return name;
    }
}
