/*
 * Captures six values at construction and, when invoked with a scope, a Composer and an Integer,
 * passes the captured values followed by those three arguments to one of two
 * ShowStoreInfoViewContentKt functions. Id 0 selects showStoreInfoListItem with a b scope, and any
 * other id selects showStoreInfoLayoutContent with a y1 scope.
 */
package com.bralenor.domservicemethod.view.showstoreinfo;

import android.content.Context;

import androidx.compose.foundation.layout.y1;
import androidx.compose.foundation.lazy.b;
import androidx.compose.runtime.Composer;

import com.bralenor.domservicemethod.data.models.ServiceMethodAvailabilityUiModel;
import com.bralenor.domservicemethod.data.models.StoreUiModel;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ShowStoreInfoLambda implements Function3 {
    public final int id;
    public final StoreUiModel storeUiModel;
    public final List list;
    public final String text;
    public final Context context;
    public final boolean flag;
    public final ServiceMethodAvailabilityUiModel availability;

    /**
     * Takes id as its last parameter even though id is the first field, so callers must follow
     * this parameter order.
     */
    public ShowStoreInfoLambda(StoreUiModel storeUiModel, boolean flag, Context context, List list, String text, ServiceMethodAvailabilityUiModel availability, int id) {
        this.id = id;
        this.storeUiModel = storeUiModel;
        this.flag = flag;
        this.context = context;
        this.list = list;
        this.text = text;
        this.availability = availability;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The third argument is unboxed with intValue, so null there throws NullPointerException
        // and a non-Integer throws ClassCastException. A scope that does not match the chosen
        // branch fails its cast the same way.
        switch (this.id) {
            case 0:
                return ShowStoreInfoViewContentKt.showStoreInfoListItem(this.storeUiModel, this.flag, this.context, this.list, this.text, this.availability, (b) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ShowStoreInfoViewContentKt.showStoreInfoLayoutContent(this.storeUiModel, this.flag, this.context, this.list, this.text, this.availability, (y1) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
