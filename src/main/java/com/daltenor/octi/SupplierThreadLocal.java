package com.daltenor.octi;

import java.util.function.Supplier;

/**
 * 
 * A thread local whose initial value is obtained from a supplier.
 *
 * @param <T> the type of the thread local value. 
 */
public final class SupplierThreadLocal<T> extends ThreadLocal<T> {

    public final Supplier<? extends T> initialValueSupplier;

    public SupplierThreadLocal(final Supplier<? extends T> initialValueSupplier) {
    	this.initialValueSupplier = initialValueSupplier;
    }

    @Override
    protected T initialValue() {
    	// Called at most once per thread, on its first get or the first after remove.
    	return initialValueSupplier.get();
    }
}
