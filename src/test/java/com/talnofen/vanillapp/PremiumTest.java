/*
 * Exercises premium purchases through the app's billing code, with StandInPlayStore supplying
 * purchases and product details. The tests create fresh accounts and sign in through start(). They
 * build the home screen with home(), which advances the main looper past the delayed purchase
 * check, and reach the offer through the edit screen opened from the own-profile tab. Outcomes are
 * read from three places: the activeSubscription preference the app writes, the app's dialogs, and
 * whether the server answers 200 for the account's premium settings. The after-hook resets the
 * store between tests.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StandInPlayStore;
import com.talnofen.vanillapp.view.activity.EditUserActivity;
import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.dialogfragment.ClaimSubscriptionDialog;
import com.talnofen.vanillapp.view.fragment.MyProfileFragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Buying, restoring and claiming premium: the Play purchase check of the home screens and the offers. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @After
    public void emptyStore() {
        StandInPlayStore.reset();
    }

    /** Signs in and starts the app, which validates the session and moves on to the location step. */
    private static Activity start(AppRun.Account account) throws Exception {
        AppRun.signIn(account);
        Activity main = AppRun.launch().get();
        // The start screen starting its next activity shows the session check finished; that
        // intent itself is not followed.
        AppRun.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return main;
    }

    /** The home screen as the location step opens it; its purchase check runs two seconds after resume. */
    private static HomeActivity home(Activity main) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(main, HomeActivity.class)).setup().get();
        // Idling the main looper for three virtual seconds runs the tasks due within that span, so
        // the check scheduled two seconds after resume has run when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return home;
    }

    /** The edit screen, opened from the own-profile tab. */
    private static EditUserActivity editScreen(HomeActivity home) {
        home.tabLayout.getTabAt(4).select();
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // A fixed 1080 by 1920 layout gives the tab's views real sizes before the edit button is
        // clicked.
        root.layout(0, 0, 1080, 1920);
        // Polled until the profile fragment exists and has a view, since its button is looked up
        // right after.
        AppRun.await(() -> profileTab(home) != null && profileTab(home).getView() != null);
        profileTab(home).getView().findViewById(R.id.editProfileButton).performClick();
        // Under Robolectric the click only records the started intent, so the edit screen is built
        // from it.
        EditUserActivity edit = Robolectric.buildActivity(EditUserActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Waits until the edit screen shows the get_more_photo_slots text, so its content is in
        // place before the test acts.
        AppRun.await(() -> AppRun.texts(edit.getWindow().getDecorView()).contains(edit.getString(R.string.get_more_photo_slots)));
        return edit;
    }

    private static MyProfileFragment profileTab(HomeActivity home) {
        // Returns the first MyProfileFragment in the manager, or null while there is none yet.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyProfileFragment) {
                return (MyProfileFragment) f;
            }
        }
        return null;
    }

    /** Lets the app's queued work and network answers come in for a while. */
    private static void settle() throws InterruptedException {
        // Forty rounds of draining the main looper, with a real 25 ms sleep between them, about
        // one second in all; the sleeps give background work time to post its results, which the
        // next round then runs.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** The product the app saves in its preferences once premium is active. */
    private static String premium() {
        // null means the app has not saved an active product.
        return RuntimeEnvironment.getApplication().getSharedPreferences("vanilla_sp", Context.MODE_PRIVATE).getString("activeSubscription", null);
    }

    /** Whether the server counts the account as subscribed (its premium settings answer 200, else 403). */
    private static boolean serverSaysPaid(AppRun.Account account) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().origin() + "/app-api/api/v1/user_subscription_settings").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + account.token);
        // getResponseCode returns the status without throwing, unlike reading the body, so a 403
        // simply gives false.
        return c.getResponseCode() == 200;
    }

    private static Purchase purchase(String token, int state) throws Exception {
        // Builds a Purchase from its JSON form for product sub_1 with the given token and state;
        // the signature is fixed text.
        return new Purchase("{\"orderId\":\"GPA.3300-1\",\"packageName\":\"com.talnofen.vanillapp\",\"productId\":\"sub_1\",\"purchaseToken\":\""
                + token + "\",\"purchaseState\":" + state + ",\"autoRenewing\":true}", "signature");
    }

    /** Product sub_1 with a monthly and a yearly plan. */
    private static ProductDetails sub1() throws Exception {
        // The micros fields hold the same amounts as the formatted prices, for example 9990000
        // micros for 9.99 USD.
        String monthly = "{\"billingPeriod\":\"P1M\",\"formattedPrice\":\"$9.99\",\"priceAmountMicros\":9990000,\"priceCurrencyCode\":\"USD\",\"recurrenceMode\":1}";
        String yearly = "{\"billingPeriod\":\"P1Y\",\"formattedPrice\":\"$59.99\",\"priceAmountMicros\":59990000,\"priceCurrencyCode\":\"USD\",\"recurrenceMode\":1}";
        return new ProductDetails("{\"productId\":\"sub_1\",\"type\":\"subs\",\"title\":\"Premium\",\"name\":\"Premium\",\"subscriptionOfferDetails\":["
                + "{\"basePlanId\":\"monthly\",\"offerIdToken\":\"offer-monthly\",\"pricingPhases\":[" + monthly + "]},"
                + "{\"basePlanId\":\"yearly\",\"offerIdToken\":\"offer-yearly\",\"pricingPhases\":[" + yearly + "," + monthly + "]}]}");
    }

    @Test
    public void purchaseInThePlayStoreIsClaimedForTheAccount() throws Exception {
        AppRun.Account carol = AppRun.fresh("carol");
        Activity main = start(carol);
        assertNull(premium());
        // Bought in the store while the app ran; the server has learned of the purchase.
        String token = AppRun.server().grantSubscription(carol.userId);
        StandInPlayStore.setPurchases(Collections.singletonList(purchase(token, 0)));

        HomeActivity home = home(main);
        // The purchase check run by home() ends with sub_1 saved as the active product.
        AppRun.await(() -> "sub_1".equals(premium()));
        ClaimSubscriptionDialog dialog = (ClaimSubscriptionDialog) home.getSupportFragmentManager().findFragmentByTag("CLAIM_SUB_DG");
        AppRun.await(() -> dialog.getView() != null && AppRun.texts(dialog.getView()).contains(home.getString(R.string.you_are_subscribed)));
        // The saved unique id is the purchase token itself.
        assertEquals(token, RuntimeEnvironment.getApplication().getSharedPreferences("vanilla_sp", Context.MODE_PRIVATE)
                .getString("activeSubscriptionUniqueId", null));
        dialog.getView().findViewById(R.id.continueButton).performClick();
        settle();
        // The continue button removes the claim dialog.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("CLAIM_SUB_DG"));
        assertTrue(home.isSubscribed());
        assertTrue(serverSaysPaid(carol));
    }

    @Test
    public void moreSlotsOfferShowsPerksAndPlansButBuysNothingWithoutAStore() throws Exception {
        AppRun.Account dave = AppRun.fresh("dave");
        // With sub_1 in the store the action button can open the billing dialog.
        StandInPlayStore.setProductDetails(Collections.singletonList(sub1()));
        EditUserActivity edit = editScreen(home(start(dave)));

        edit.contentBinding.actionButton.performClick();
        AppRun.await(() -> edit.getBillingDialog() != null && edit.getBillingDialog().isShowing());
        Dialog offer = edit.getBillingDialog();
        View root = offer.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Laid out at a fixed size so the dialog's text views can be collected in view order.
        root.layout(0, 0, 1080, 1920);
        List<String> texts = AppRun.texts(root);
        // Texts come in view order, so index 1 is the line under the title.
        assertEquals(edit.getString(R.string.sub_perk_more_photos), texts.get(1)); // the promo under the title
        assertTrue(texts.containsAll(Arrays.asList(edit.getString(R.string.sub_perk_no_ads), edit.getString(R.string.sub_perk_visit_anonymously),
                "1 month", "$ 9.99 / month", "1 year", "$ 5.00 / month", edit.getString(R.string.percent_cheaper, "49"))));

        // The store holds no purchase to return, so the click only closes the offer: no product is
        // saved and the server grants nothing.
        offer.findViewById(R.id.subscribeButton).performClick();
        settle();
        assertFalse(offer.isShowing());
        assertNull(premium());
        assertFalse(serverSaysPaid(dave));
    }

    @Test
    public void anUnpaidAccountStaysUnpaid() throws Exception {
        AppRun.Account erin = AppRun.fresh("erin");
        AppRun.Account frank = AppRun.fresh("frank");
        // A pending purchase (of a subscription the server knows) and one the server has never heard of.
        String franksToken = AppRun.server().grantSubscription(frank.userId);
        // A state-4 purchase of frank's token and a state-0 purchase of an unknown token; neither
        // token was granted to erin.
        StandInPlayStore.setPurchases(Arrays.asList(purchase(franksToken, 4), purchase("unknown-token", 0)));

        HomeActivity home = home(start(erin));
        // Gives the purchase check and any server answers time to finish before the test checks
        // that no claim dialog opened.
        settle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("CLAIM_SUB_DG"));
        assertNull(premium());

        // Without the product in the store no offer is shown, and nothing is bought.
        EditUserActivity edit = editScreen(home);
        edit.contentBinding.actionButton.performClick();
        settle();
        // With no product details in the store, the click leaves getBillingDialog null.
        assertNull(edit.getBillingDialog());
        assertNull(premium());
        assertFalse(serverSaysPaid(erin));
        // Frank's grant is untouched: erin's app did not take his subscription.
        assertTrue(serverSaysPaid(frank));
    }
}
