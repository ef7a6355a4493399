/*
 * Lets a Parcelable or List bean cross a Parcel. The class name is written first and then the
 * bean. On reading, the name selects the list path or the Parcelable path.
 */
package com.sunmi.scanner.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity<T> implements Parcelable {

    public static final Creator<Entity> CREATOR = new Creator() {
        public Entity createFromParcel(Parcel source) {
            return new Entity(source);
        }

        public Entity[] newArray(int size) {
            return new Entity[size];
        }
    };

    private String clazz;
    private T bean = null;

    public Entity(T bean) {
        // A null bean throws NullPointerException here.
        this.clazz = bean.getClass().getName();
        this.bean = bean;
    }

    public T getBean() {
        return this.bean;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clazz);
        // A bean that is neither Parcelable nor a List writes only its class name.
        if (this.bean instanceof Parcelable) {
            dest.writeParcelable((Parcelable) this.bean, flags);
        } else if (this.bean instanceof List) {
            dest.writeList((List) this.bean);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Entity(Parcel in) {
        try {
            this.clazz = in.readString();
            // Any class name containing "ArrayList", such as "java.util.ArrayList", takes the list
            // path.
            if (this.clazz.contains("ArrayList")) {
                this.bean = (T) new ArrayList();
                in.readList((List) this.bean, Entity.class.getClassLoader());
            } else {
                this.bean = in.readParcelable(Class.forName(this.clazz).getClassLoader());
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }
}
