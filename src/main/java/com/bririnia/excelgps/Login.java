/*
 * Start-up screen that makes sure the settings row exists, applies the stored language as the app
 * locale, shows the device IMEI and starts MyService. The IMEI comes from the settings row, or
 * from the telephony service when the stored value is empty.
 */
package com.bririnia.excelgps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.net.Socket;
import java.util.Locale;

public class Login extends Activity {
	private EditText driverCode;
	private Intent intent;
    private Socket socketClient;
    public int id;
    TextView txImei;
    private String imei,lang;
    
    private DataBase db;
    public Login loginClasse ;
    private String SERVER_IP;
	private int NUMERO_PORT_SERVEUR ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
         this.requestWindowFeature(Window.FEATURE_NO_TITLE);
         loginClasse = this;
         db = new DataBase(this);
         // init must run before getID, because getID fails on an empty table.
         db.init();
         id = Integer.parseInt(db.getID());
         imei = db.getimei(id);
         lang = db.getlng(id);
         Resources res = getResources(); // Change locale settings in the app.
         DisplayMetrics dm = res.getDisplayMetrics();
         Configuration conf = res.getConfiguration();
         conf.locale = new Locale(lang);
         // The locale is applied before setContentView so that the layout's strings resolve in the
         // stored language.
         res.updateConfiguration(conf, dm);
         setContentView(R.layout.activity_login);
         txImei = findViewById(R.id.textView2);
         
 		 super.onCreate(savedInstanceState);
         if(imei.equals("")){
         TelephonyManager telephonyManager = ((TelephonyManager)
                 getSystemService(Context.TELEPHONY_SERVICE));
     	// The fetched id is only shown on screen here; it is not written back to the settings row.
     	imei = telephonyManager.getDeviceId();
         }
     	txImei.setText("IMEI:"+ imei);
     	
         intent = new Intent(this, MyService.class);
         this.startService(intent);
    }
}
