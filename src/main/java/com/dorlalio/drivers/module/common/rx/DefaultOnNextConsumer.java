package com.dorlalio.drivers.module.common.rx;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The success step of a request; subclasses take the value (which may be null).
 */
public abstract class DefaultOnNextConsumer<T> implements Consumer<T> {

    @Override
    public abstract void accept(T t);
}
