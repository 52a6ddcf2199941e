/*
 * Stores up to three untyped values plus an integer kind and reads them back with casts, so each
 * method works only when the fields hold the types it expects. As a CallAdapter it reports layout
 * as the response type and wraps calls with the Executor in emoji. As an EncodeCallback it posts
 * the encoded string through the transport in layout. Other constructors fill the fields with
 * location objects or with a row's layout, button and text view.
 */
package app.ui;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import events.RunnableListener;

import geo.LocationRequester;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import parser.EncodeCallback;

import request.RequestOptions;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.l_2;

import tasks.NamedTask;
import tasks.TaskRunner;

import transport.TransportListener;
import transport.XhrPollingTransport;
import transport.XhrRequest;

/**
 * Holds up to three values whose meaning depends on {@link #kind}.
 */
public final class MultiTypeHolder implements EncodeCallback, CallAdapter {

  public final int kind;
  public final Object layout;
  public Object emoji;
  public Object sendButton;

  public MultiTypeHolder(Object layout, Object emoji, Object sendButton, int kind) {
    this.kind = kind;
    this.layout = layout;
    this.emoji = emoji;
    this.sendButton = sendButton;
  }

  @Override
  public final Type responseType() {
    return (Type) layout;
  }

  public final RelativeLayout getRoot() {
    // Every branch performs the same cast, so kind does not affect the result, and layout must be
    // a RelativeLayout in all cases.
    switch (kind) {
      case 0:
        return (RelativeLayout) layout;
      case 1:
        return (RelativeLayout) layout;
      case 2:
        return (RelativeLayout) layout;
      default:
        return (RelativeLayout) layout;
    }
  }

  @Override
  public final Object adapt(Call call) {
    Executor executor = (Executor) emoji;
    // When emoji is null, the call is returned unchanged instead of being wrapped.
    return executor != null ? new l_2(executor, call) : call;
  }

  /** Posts the encoded payload and runs the stored callback once the request succeeds. */
  @Override
  public final void call(Object data) {
    String payload = (String) data;
    XhrPollingTransport transport = (XhrPollingTransport) layout;
    Runnable onSuccess = (Runnable) emoji;
    RequestOptions options = new RequestOptions(22, 0);
    options.method = "POST";
    options.data = payload;
    // Reuses the transport's own extra headers, so headers set on the transport also go out with
    // this POST.
    options.extraHeaders = transport.extraHeaders;
    XhrRequest request = transport.request(options);
    // A success runs the Runnable kept in emoji, and an error is passed to a listener bound to the
    // same transport.
    request.on("success", new RunnableListener(onSuccess, 2));
    request.on("error", new TransportListener(transport, 2));
    request.create();
  }

  public MultiTypeHolder(Object sendButton, Object layout, Object emoji, int kind, int marker) {
    this.kind = kind;
    this.sendButton = sendButton;
    this.layout = layout;
    this.emoji = emoji;
  }

  public MultiTypeHolder(Context context, TaskRunner runner, LocationListener listener) {
    this.kind = 5;
    // Relies on the system returning a LocationManager for the "location" service; the next line
    // reads that same object back through layout.
    this.layout = (LocationManager) context.getSystemService("location");
    this.emoji = new LocationRequester((LocationManager) layout, listener);
    this.sendButton = new NamedTask("providerSwitchTask", runner);
  }

  public MultiTypeHolder(RelativeLayout layout, MaterialButton sendButton, TextView emoji) {
    this.kind = 4;
    this.layout = layout;
    this.sendButton = sendButton;
    this.emoji = emoji;
  }
}
