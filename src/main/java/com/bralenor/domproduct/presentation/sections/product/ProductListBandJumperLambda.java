/*
 * Shares one set of untyped fields between two unrelated two-argument content functions: a product
 * list menu tile and a loyalty band jumper. The three Object fields are cast differently in each
 * branch, so their meaning depends on classId. For 0 they are a Product, a Function3 listener and
 * a Function2 favourite updater; for any other value they are a String, a BandJumperOrderData and
 * a ChallengeStatus. The boolean and int fields are forwarded unchanged in both branches.
 */
package com.bralenor.domproduct.presentation.sections.product;

import com.bralenor.domproduct.domain.model.Product;
import com.bralenor.loyalty.domain.models.ChallengeStatus;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperKt;
import com.bralenor.loyalty.presentation.data.BandJumperOrderData;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProductListBandJumperLambda implements Function2 {
    // Selects which lambda body this instance runs
    public final int classId;
    /**
     * Typed as Object because its real type depends on classId; constructing with the wrong
     * combination fails with ClassCastException only when invoke runs.
     */
    public final Object bonusListener;
    public Object emptyViewListener;
    public final boolean isFavorite;
    public final boolean isFavouritesList;
    public final boolean isLoyaltyBand;
    public final Object product;
    public final Object updateFavoriteState;
    public final int showBonus;
    public final int showChallenges;

    public ProductListBandJumperLambda(Object product, Object bonusListener, Object updateFavoriteState, boolean isFavorite, boolean isFavouritesList, boolean isLoyaltyBand, int showBonus, int showChallenges, int classId) {
        this.classId = classId;
        this.product = product;
        this.bonusListener = bonusListener;
        this.updateFavoriteState = updateFavoriteState;
        this.isFavorite = isFavorite;
        this.isFavouritesList = isFavouritesList;
        this.isLoyaltyBand = isLoyaltyBand;
        this.showBonus = showBonus;
        this.showChallenges = showChallenges;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return ProductListSectionKt.menuTileItemUpdate((Product) this.product, (Function3) this.bonusListener, (Function2) this.updateFavoriteState, this.isFavorite, this.isFavouritesList, this.isLoyaltyBand, this.showBonus, this.showChallenges, composer, changed);
            default:
                androidx.compose.runtime.p composer2 = (androidx.compose.runtime.p) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                // The field names follow the menu tile branch; here product carries a String,
                // bonusListener carries the order data and updateFavoriteState carries the
                // challenge status.
                return BandJumperKt.createBandJumperContent((String) this.product, (BandJumperOrderData) this.bonusListener, (ChallengeStatus) this.updateFavoriteState, this.isFavorite, this.isFavouritesList, this.isLoyaltyBand, this.showBonus, this.showChallenges, composer2, changed2);
        }
    }
}
