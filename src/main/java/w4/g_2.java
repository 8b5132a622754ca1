/*
 * Function0 whose variant picks the result. Variant 0 returns Unit after getClass confirms the
 * owner is non-null. Any other variant returns true unless owner.a.r() is true and owner.a.v() is
 * false.
 */
package w4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class g_2 implements Function0 {
    public final int e;
    public final m_2 i;

    public g_2(m_2 owner, int variant) {
        e = variant;
        i = owner;
    }

    @Override
    public final Object invoke() {
        switch (e) {
            case 0:
                this.i.getClass();
                return Unit.INSTANCE;
            default:
                m_2 owner = this.i;
                return Boolean.valueOf(!owner.a.r() || owner.a.v());
        }
    }
}
