package w2;

/**
 * Identity mapping: returns the given value unchanged.
 */
public final class z_2 implements p_2 {
    @Override
    public final f_2 a(f_2 payload) {
        return payload;
    }
}
