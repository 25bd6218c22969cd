/*
 * Thread-safe counter whose every increment or decrement emits the new value through a
 * BehaviorSubject, which starts at 0 and gives each new subscriber the latest count.
 */
package com.dorvovex.internetbox.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicInteger;

public class ObservableCounter {

    private final AtomicInteger counter = new AtomicInteger();

    private final BehaviorSubject<Integer> savingProcessCounter = BehaviorSubject.createDefault(0);

    public void increment(){
        savingProcessCounter.onNext(counter.incrementAndGet());
    }

    public void decrement(){
        savingProcessCounter.onNext(counter.decrementAndGet());
    }

    public Observable<Integer> observe(){
        return savingProcessCounter;
    }

}
