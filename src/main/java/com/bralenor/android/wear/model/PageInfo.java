/*
 * Page data that cannot change after construction, apart from the action list, which addAction
 * grows in place. A page passes between components as a Parcelable. The parcel holds the header,
 * the content, the icon flag as a byte, the icon id and then the typed action list. The reading
 * constructor must read these in exactly the order writeToParcel writes them.
 */
package com.bralenor.android.wear.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One informative page for InformativeActivity: a header, a message, an optional icon and the actions shown as
 * pages after it.
 */
public class PageInfo implements Parcelable {
    private final String headerText;
    private final String contentText;
    private final boolean iconVisible;
    private final int iconResId;
    /**
     * getActions returns this live list, so a caller that edits the list changes the page itself.
     */
    private final List<Action> actions = new ArrayList<>();

    /**
     * A page with no icon, stored with icon id 0.
     */
    public PageInfo(String headerText, String contentText) {
        this(headerText, contentText, false, 0);
    }

    public PageInfo(String headerText, String contentText, boolean iconVisible, int iconResId) {
        this.headerText = headerText;
        this.contentText = contentText;
        this.iconVisible = iconVisible;
        this.iconResId = iconResId;
    }

    protected PageInfo(Parcel in) {
        headerText = in.readString();
        contentText = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        iconVisible = in.readByte() != 0;
        iconResId = in.readInt();
        // Appends into the empty list created at construction, parsing each element with
        // Action(Parcel) through Action.CREATOR.
        in.readTypedList(actions, Action.CREATOR);
    }

    /**
     * Returns this so calls can chain, as in new PageInfo(h, c).addAction(a).addAction(b).
     */
    public PageInfo addAction(Action action) {
        actions.add(action);
        return this;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getContentText() {
        return contentText;
    }

    public boolean isIconVisible() {
        return iconVisible;
    }

    public int getIconResId() {
        return iconResId;
    }

    public List<Action> getActions() {
        return actions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headerText);
        dest.writeString(contentText);
        dest.writeByte((byte) (iconVisible ? 1 : 0));
        dest.writeInt(iconResId);
        // Writes the list's size and then each action through its writeToParcel, which
        // readTypedList reverses.
        dest.writeTypedList(actions);
    }

    public static final Creator<PageInfo> CREATOR = new Creator<PageInfo>() {
        @Override
        public PageInfo createFromParcel(Parcel in) {
            return new PageInfo(in);
        }

        @Override
        public PageInfo[] newArray(int size) {
            return new PageInfo[size];
        }
    };

    /**
     * An action page: its icon, its title and the id the host screen acts on.
     */
    public static class Action implements Parcelable {
        private final int icon;
        private final String title;
        private final int id;

        public Action(int icon, String title, int id) {
            this.icon = icon;
            this.title = title;
            this.id = id;
        }

        /**
         * Reads the icon, title and id in the same order writeToParcel writes them.
         */
        protected Action(Parcel in) {
            icon = in.readInt();
            title = in.readString();
            id = in.readInt();
        }

        public int getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(icon);
            dest.writeString(title);
            dest.writeInt(id);
        }

        public static final Creator<Action> CREATOR = new Creator<Action>() {
            @Override
            public Action createFromParcel(Parcel in) {
                return new Action(in);
            }

            @Override
            public Action[] newArray(int size) {
                return new Action[size];
            }
        };
    }
}
