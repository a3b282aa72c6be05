/*
 * Serializable data holder for one tag: a title, an id, a checked flag and three drawable resource
 * ids for the background, left icon and right icon.
 */
package com.solnelor.yiheuser.utils.view;

import java.io.Serializable;

public class Tag  implements Serializable {

    /**
     * Fixed so that serialized tags keep deserializing while the fields stay compatible.
     */
    private static final long serialVersionUID = 2684657309332033242L;
    private String title;
    private int backgroundResId;
    private int leftDrawableResId;
    private int rightDrawableResId;
    private boolean isChecked;
    private int id;

    /**
     * Leaves the title null, the id and every resource id at 0, and the tag unchecked.
     */
    public Tag() {
    }

    /**
     * Sets only the id and title; the resource ids stay 0 and the tag starts unchecked.
     */
    public Tag(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getId() {
        return id;
    }

    public int getLeftDrawableResId() {
        return leftDrawableResId;
    }

    public int getRightDrawableResId() {
        return rightDrawableResId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeftDrawableResId(int leftDrawableResId) {
        this.leftDrawableResId = leftDrawableResId;
    }

    public void setRightDrawableResId(int rightDrawableResId) {
        this.rightDrawableResId = rightDrawableResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
