package app.reflect;

import java.lang.reflect.Method;

/**
 * Argument arrays for reflective calls, and the lookup of a member by its hidden id. No member
 * table is held here, so no id resolves: resolveMethod always throws.
 */
public final class MemberResolver {
    private MemberResolver() {
    }

    public static Object[] noArgs() {
        return new Object[0];
    }

    public static Object[] wrapArgs(Object arg) {
        return new Object[] { arg };
    }

    public static Object[] argsOf(long arg) {
        return new Object[] { Long.valueOf(arg) };
    }

    public static Method resolveMethod(long id, long key) {
        throw new UnsupportedOperationException("no member is known for id " + id);
    }
}
