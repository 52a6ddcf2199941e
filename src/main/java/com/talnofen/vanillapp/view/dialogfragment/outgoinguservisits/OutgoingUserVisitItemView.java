/*
 * Draws one outgoing user visit row in Compose and picks the row's image from the visit's profile
 * photo URL. When that URL passes t5_2.c, it is turned into a media URL and paired with headers
 * that carry the access token. Otherwise the bundled no_photo drawable is used. The row content is
 * built inside the app theme by a lambda that gets the click handler, the visit and the chosen
 * image, and a block holding all four arguments is stored on the scope from v.
 */
package com.talnofen.vanillapp.view.dialogfragment.outgoinguservisits;

import androidx.compose.runtime.d1_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o_2;

import com.google.android.gms.internal.mlkit_common.t5_2;
import com.google.android.gms.internal.mlkit_language_id_common.t8_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.relation.UserVisit;
import com.talnofen.vanillapp.ui.Theme;
import com.talnofen.vanillapp.util.CommonUtils;
import app.events.AppHelper;

import java.util.Map;

import r4.q_2;
import r4.s_2;

import uh.c_2;
import uh.f_2;

public abstract class OutgoingUserVisitItemView {
    public static final void OutgoingUserVisitItem(String accessToken, UserVisit userVisit, c_2 onClick, j_2 composer, int changed) {
        // Only the visit and the click handler are checked for null; accessToken is not checked.
        CommonUtils.checkParameterNotNull(userVisit, "userVisit");
        CommonUtils.checkParameterNotNull(onClick, "onClick");
        n_2 composerImpl = (n_2) composer;
        composerImpl.Y(-1673768453);
        f_2 localComposition = o_2.a;
        Object painterResource;
        if (t5_2.c(userVisit.getProfilePhotoURL())) {
            String userProfileUrl = AppHelper.buildMediaUrl(userVisit.getProfilePhotoURL());
            // The photo request carries the access token as a bearer header
            q_2 headersBuilder = new q_2();
            // The header value is the literal Bearer prefix followed by the token; for example,
            // token abc gives Bearer abc.
            headersBuilder.a("Bearer " + accessToken);
            headersBuilder.a = true;
            Map headers = headersBuilder.b;
            s_2 lazyHeaders = new s_2(headers);
            // painterResource holds either this request object or an int resource id, which is why
            // it is typed as Object.
            painterResource = new r4.o_2(userProfileUrl, lazyHeaders);
        } else {
            painterResource = R.drawable.no_photo;
        }
        Theme.AppTheme(false,
                t8_2.n(composerImpl, -709385487, new OutgoingUserVisitItemKt$OutgoingUserVisitItem$1(onClick, userVisit, painterResource)), composerImpl,
                48, 1);
        // When v returns null, no block is stored.
        d1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new OutgoingUserVisitItemKt$OutgoingUserVisitItem$2(accessToken, userVisit, onClick, changed);
        }
    }
}
