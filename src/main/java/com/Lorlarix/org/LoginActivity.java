/*
 * Signs a user in with a username and password against a SOAP login service, then opens the screen
 * named by the incoming "screen" extra. onClick checks that both fields are filled and that a
 * network is available, then hands the activity to a new ServiceCallAsync. onServiceRequest builds
 * the "verifyLogin" request from the two fields and returns the raw reply, and onServiceResponse
 * parses a reply of that form as JSON. On a "Y" status the user's details and a logged-in flag go
 * into the "CLOUD" preferences before the chosen screen starts and this one finishes. screenName,
 * set in onCreate, is the only field the routing reads.
 */
package com.Lorlarix.org;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class LoginActivity extends BaseActivity implements CommonAsyc, View.OnClickListener {

    private TextView tvOtpLogin, tvForgetPass,tvAppSupport;
    private Button btnLogin;
    private String strUserName, strPass, strUserId;
    private ServiceCallAsync serviceCallAsync;
    private EditText edUserName, edPassword;
    /**
     * When no "screen" extra arrives, "db" stays; it matches no branch in onServiceResponse, so the
     * dashboard opens.
     */
    String screenName = "db";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_new);
        initview();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString with a default keeps "db" when the bundle exists but has no "screen" key,
            // so a launch with unrelated extras still ends on the dashboard.
            screenName = bundle.getString("screen", screenName);
        }

    }

    /**
     * Binds the form views and routes all four clickable views to the single onClick switch, so a
     * new clickable view needs both a listener here and a case there.
     */
    private void initview() {
        edUserName = findViewById(R.id.edUserName);
        edPassword = findViewById(R.id.edPassword);
        tvForgetPass = findViewById(R.id.tvForgetPass);
        tvAppSupport = findViewById(R.id.tvAppSupport);
        tvOtpLogin = findViewById(R.id.tvOtpLogin);
        btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this);
        tvForgetPass.setOnClickListener(this);
        tvAppSupport.setOnClickListener(this);
        tvOtpLogin.setOnClickListener(this);
    }


    /**
     * Reads both text fields when it runs, so the request carries whatever is typed at that
     * moment; the reply string is logged and returned unchanged.
     */
    @Override
    public String onServiceRequest() {
        // The token stored under "fcm_token" is sent as the "deviceid" property below.
        String fcm_token = Utils.getStringPref(this, "fcm_token", "CLOUD");
         String METHOD_NAME = "verifyLogin";
        // Each PropertyInfo adds one named string parameter, seven in all: the two API account
        // values, the typed username and password, the device token, the fixed "ANDROID" device
        // kind and an "eid" of "2".
        SoapObject request = new SoapObject("http://app.society.example/", METHOD_NAME);
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName("apiusername");
        propertyInfo.setValue("YOUR_API_USERNAME");
        propertyInfo.setType(String.class);
        request.addProperty(propertyInfo);

        PropertyInfo propertyInfo2 = new PropertyInfo();
        propertyInfo2.setName("apipassword");
        propertyInfo2.setValue("MnZtMDd0SnZjMDQxdzNz");
        propertyInfo2.setType(String.class);
        request.addProperty(propertyInfo2);

        PropertyInfo propertyInfo3 = new PropertyInfo();
        propertyInfo3.setName("username");
        propertyInfo3.setValue(edUserName.getText().toString());
        propertyInfo3.setType(String.class);
        request.addProperty(propertyInfo3);

        PropertyInfo propertyInfo4 = new PropertyInfo();
        propertyInfo4.setName("password");
        propertyInfo4.setValue(edPassword.getText().toString());
        propertyInfo4.setType(String.class);
        request.addProperty(propertyInfo4);

        PropertyInfo propertyInfo6 = new PropertyInfo();
        propertyInfo6.setName("deviceid");
        propertyInfo6.setValue(fcm_token);
        propertyInfo6.setType(String.class);
        request.addProperty(propertyInfo6);


        PropertyInfo propertyInfo7 = new PropertyInfo();
        propertyInfo7.setName("device");
        propertyInfo7.setValue("ANDROID");
        propertyInfo7.setType(String.class);
        request.addProperty(propertyInfo7);

        PropertyInfo propertyInfo8 = new PropertyInfo();
        propertyInfo8.setName("eid");
        propertyInfo8.setValue("2");
        propertyInfo8.setType(String.class);
        request.addProperty(propertyInfo8);
        // The SOAP action is the namespace followed by the method name, and the request is posted
        // to the service endpoint given as the third argument.
        String result = Utils.performSoapCall("http://app.society.example/" +  METHOD_NAME, request, "https://app.society.example/mob2server.asmx");
        Log.e("loginactivity",result);
        return result;
    }

    /**
     * Expects a JSON array whose first object holds "status". A null or empty reply does nothing,
     * and a reply that fails to parse or lacks a read field asks the user to try again.
     */
    @Override
    public void onServiceResponse(String object) {
        if (object != null && !object.equalsIgnoreCase("")) {
            if (object != null && !object.equalsIgnoreCase("")) {
                try {
                    // The reply must be a JSON array with at least one object; a plain object, an
                    // empty array or a missing "status" throws and lands in the catch below.
                    JSONArray jsonArray = new JSONArray(object);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    if (jsonObject.getString("status").equalsIgnoreCase("Y")) {
                        // All four fields are read before any preference is written, so if one is
                        // missing the exception fires first and nothing from this reply is stored.
                        String UID = jsonObject.getString("UID");
                        String usertype = jsonObject.getString("usertype");
                        String barcode = jsonObject.getString("barcode");
                        String name = jsonObject.getString("name");
                        Log.e("usertype",usertype);
                        // These writes happen before any screen starts; the badge branch reads
                        // "UID" back from these same "CLOUD" preferences rather than using the
                        // local UID, so the writes must stay ahead of the routing.
                        Utils.setStringPreference(this, "SCREEN", "dash", "CLOUD");
                        Utils.setStringPreference(this, "UID", UID,"CLOUD");
                        Utils.setStringPreference(this, "usertype", usertype,"CLOUD");
                        Utils.setStringPreference(this, "barcode", barcode,"CLOUD");
                        Utils.setStringPreference(this, "name", name,"CLOUD");
                        Utils.setStringPreference(this, "islogin", "1","CLOUD");
                        // Only "mybadge" is compared ignoring case; the other names must match
                        // exactly. For example "Badge" fails the "badge" test and also fails
                        // "mybadge", so it falls through to the dashboard, while "MyBadge" opens
                        // FrmMybadge. Each branch finishes this activity so Back does not return
                        // to the login form.
                        if(screenName.equals("chat")){
                            Intent i = new Intent(LoginActivity.this, ChatFragment.class);
                            startActivity(i);
                            finish();
                        }
                        else if(screenName.equals("monitor")) {
                            Intent i = new Intent(LoginActivity.this, MonitoringActivity.class);
                            startActivity(i);
                            finish();
                        }
                        else if(screenName.equals("poll")) {
                            Intent i = new Intent(LoginActivity.this, PollingActivity.class);
                            startActivity(i);
                            finish();
                        }
                        else if(screenName.equals("badge")) {
                            Intent i = new Intent(LoginActivity.this, BrowserActivity.class);
                            i.putExtra("url","https://app.society.example/mobilepages/badge.aspx?id="+ Utils.getStringPref(LoginActivity.this,"UID","CLOUD"));
                            i.putExtra("title","My Badge");
                            startActivity(i);
                            finish();
                        }
                        else if(screenName.equalsIgnoreCase("mybadge")) {
                            Intent i = new Intent(LoginActivity.this, FrmMybadge.class);
                            startActivity(i);
                            finish();
                        }
                        else {
                            Intent i = new Intent(LoginActivity.this, FrmAiosDashboard.class);
                            startActivity(i);
                            finish();
                        }
                    }
                    else{
                        // Any status other than "Y", in any letter case, keeps the form open with
                        // this message.
                        Toast.makeText(LoginActivity.this,"Invalid Username or password",Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(LoginActivity.this, "Try Again.", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // equalsIgnoreCase with an empty string only catches a zero-length entry; a field
                // holding only spaces passes and is sent as typed. The username is checked first,
                // so at most one message shows per press.
                if(edUserName.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(this,"Please enter email id",Toast.LENGTH_SHORT).show();
                }
                else if(edPassword.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(this,"Please enter password",Toast.LENGTH_SHORT).show();
                }
                else {
                    if (Utils.isNetworkAvailable(LoginActivity.this)) {
                        // A fresh ServiceCallAsync is built for each press rather than reusing the
                        // instance held from an earlier one.
                        serviceCallAsync = new ServiceCallAsync(LoginActivity.this);
                        serviceCallAsync.execute();
                    } else {
                        Toast.makeText(LoginActivity.this, "You are not connected to internet kindly connect and try again", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.tvForgetPass:
                // Opens the reset page in BrowserActivity without finishing, so Back returns to
                // this form.
                Intent i = new Intent(LoginActivity.this, BrowserActivity.class);
                i.putExtra("url","http://www.society.example/mem-forgot-pass.php");
                i.putExtra("title","Forgot Password?");
                startActivity(i);
                break;
            case R.id.tvAppSupport:
                Intent contact = new Intent(LoginActivity.this, FrmTeamMembers.class);
                contact.putExtra("ID","2422");
                startActivity(contact);
                break;
            case R.id.tvOtpLogin:
                // Passes screenName on so the OTP screen routes to the same destination after
                // sign-in, then finishes this screen; LoginWithOTPActivity's tvLoginWithMem does
                // the reverse.
                Intent otp = new Intent(LoginActivity.this, LoginWithOTPActivity.class);
                otp.putExtra("screen",screenName);
                startActivity(otp);
                finish();
                break;
        }

    }
}
