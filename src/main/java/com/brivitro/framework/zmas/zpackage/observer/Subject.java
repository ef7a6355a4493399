/*
 * Holds observers in a copy-on-write list, so a notifyObserver implementation can iterate over it
 * while observers are added or removed. add ignores null and anything already present, using
 * equals.
 */
package com.brivitro.framework.zmas.zpackage.observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用配置变化的被观察者
 */
public abstract class Subject {

    protected final List<Observer<?>> observers = new CopyOnWriteArrayList<>();

    public void add(Observer<?> observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void remove(Observer<?> observer) {
        observers.remove(observer);
    }

    public abstract void notifyObserver();
}
