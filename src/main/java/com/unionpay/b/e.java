/*
 * Listens to the TSM service connection. On connect it logs and calls b() on the held object; on
 * disconnect it logs an error and passes that object with its d and e, ERROR_NONE and a disconnect
 * message to a static method of b.
 */
package com.unionpay.b;

import android.util.Log;

import com.unionpay.UPSEInfoResp;
import com.unionpay.tsmservice.UPTsmAddon;

final class e implements UPTsmAddon.UPTsmConnectionListener {
	final b a;
	
	e(b session)
	{
		super();
		a = session;
	}
	
	@Override
	public final void onTsmConnected()
	{
		com.unionpay.utils.j.b("uppay", "TsmService connected.");
		a.b();
	}

	@Override
	public final void onTsmDisconnected()
	{
		Log.e("uppay", "TsmService disconnected.");
		b session = this.a;
		b.access$3700(session, session.d, this.a.e, UPSEInfoResp.ERROR_NONE, "Tsm service disconnect");
	}
}
