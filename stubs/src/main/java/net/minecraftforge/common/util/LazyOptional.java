// Stand-in for Forge's LazyOptional: a capability that may be absent, resolved when first used.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }

    public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    /**
     * Calls the supplier again on every check and read, unlike Forge's LazyOptional, which
     * resolves it once and keeps the value.
     */
    public boolean isPresent() { return supplier != null && supplier.get() != null; }

    public void ifPresent(Consumer<? super T> consumer) { if (isPresent()) consumer.accept(supplier.get()); }

    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
        if (!isPresent()) return empty();
        U value = mapper.apply(supplier.get());
        return of(() -> value);
    }

    public T orElse(T other) { return isPresent() ? supplier.get() : other; }
}
