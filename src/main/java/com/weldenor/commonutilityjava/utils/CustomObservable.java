package com.weldenor.commonutilityjava.utils;

import java.util.Observable;

/**
 * Observable that marks itself changed on each notify, so every notifyObservers call reaches the
 * observers.
 */
public class CustomObservable extends Observable {

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
