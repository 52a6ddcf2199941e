/*
 * Keeps the state for one named client: its config, executor, application context, a shared stop
 * flag, and runnables and callbacks that each receive this instance. The full constructor assigns
 * all of these, then binds to the given service intent with auto-create. The table observer gets
 * the keys of the config's d map as an array.
 */
package app.invalidation

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import androidx.room.m_2
import androidx.room.n_2
import androidx.room.o_2
import androidx.room.p_2
import androidx.room.q_2
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

public class InvalidationClient {
  @JvmField
  var service: Any? = null

  @JvmField
  var name: Any? = null

  @JvmField
  var config: Any? = null

  @JvmField
  var executor: Any? = null

  @JvmField
  var appContext: Any? = null

  @JvmField
  var sequence: Int = 0

  @JvmField
  var stopRunnable: Any? = null

  @JvmField
  var tableObserver: Any? = null

  @JvmField
  var isStopped: Any? = null

  @JvmField
  var serviceConnection: Any? = null

  @JvmField
  var registerRunnable: Any? = null

  @JvmField
  var unregisterRunnable: Any? = null

  // Bare instance; every field keeps its default.
  constructor(kind: Int)

  constructor(
    context: Context,
    name: String,
    serviceIntent: Intent,
    config: m_2,
    executor: Executor
  ) {
    this.name = name
    this.config = config
    this.executor = executor
    this.appContext = context.applicationContext
    this.stopRunnable = p_2(this)
    this.isStopped = AtomicBoolean(false)
    this.serviceConnection = q_2(this)
    this.registerRunnable = n_2(this, 0)
    this.unregisterRunnable = n_2(this, 1)
    // Keys are copied into a fixed array. An empty map gives an empty array.
    val tableNames: Array<String> = (this.config as m_2).d.keys.toTypedArray()

    // Binding comes after every field is assigned, so the connection and the other helpers exist
    // before the system starts connecting.
    this.tableObserver = o_2(this, tableNames)
    (this.appContext as Context).bindService(
      serviceIntent,
      serviceConnection as ServiceConnection,
      Context.BIND_AUTO_CREATE
    )
  }
}
