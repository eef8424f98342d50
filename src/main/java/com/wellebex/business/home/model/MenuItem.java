/*
 * Plain menu entry holding an id, position, label, title, tag object, child entries and a
 * visibility flag that starts as true; values are set through the constructors, the public fields
 * or the few setters.
 */
package com.wellebex.business.home.model;

public class MenuItem {
    public MenuItem() {}
    
    public MenuItem(int id, int position, String title, MenuItem[] children, String label) {
        this.id = id;
        this.position = position;
        this.title = title;
        // A null children array is allowed here and leaves the field null; otherwise a shallow
        // copy is kept, so later changes to the caller's array are not seen.
        if (children != null) {
            this.children = children.clone();
        }
        this.label = label;
    }
    
    public MenuItem(int id, int position, MenuItem[] children, String label) {
        this.id = id;
        this.position = position;
        // Unlike the five-argument constructor, children is cloned without a null check, so it
        // must not be null here.
        this.children = children.clone();
    }
    public int id;
    public int position;
    private String label;
    public Object tag = null;
    private MenuItem[] children;
    private String title;
    private boolean visible = true;

    public void setVisible(boolean value) {
        this.visible = value;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public int getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public Object getTag() {
        return tag;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return this.id + " menu";
    }
}
