/*
 * Wraps a u as both a j0 and a coroutine context element. Its a method returns the wrapped
 * object's J() list. As a context element it reports the shared key e and folds by applying the
 * operation to the initial value and itself. It delegates get, minusKey and plus to helpers in s.
 */
package androidx.compose.runtime.tooling;

import androidx.compose.runtime.changelist.j0;
import androidx.compose.runtime.u;
import androidx.work.impl.s;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import lib.android.paypal.com.magnessdk.d0;

public final class d implements j0, CoroutineContext.Element {
    public static final d0 e = new d0(1);
    public final u d;

    public d(u source) {
        this.d = source;
    }

    @Override
    public List a(Integer version) {
        // The version argument is ignored.
        return this.d.J();
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return operation.invoke((Object) initial, (Object) this);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return s.j(this, key);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return e;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return s.p(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return s.r(this, context);
    }
}
