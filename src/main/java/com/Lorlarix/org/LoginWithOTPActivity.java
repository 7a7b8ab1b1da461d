/*
 * Signs a user in with a one-time code in two steps, against the same SOAP "verifyLogin" service
 * that LoginActivity uses. Send or resend sets requestType to "otp" and sends only the username; a
 * "success" reply reveals the code field, the login button and the resend link. Login sets
 * requestType to "login" and sends the username with the typed code as the password. requestType
 * alone tells onServiceRequest and onServiceResponse which step is running, so onClick sets it
 * before starting each ServiceCallAsync. A successful login stores the user in the "CLOUD"
 * preferences and opens the screen named by screenName.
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

public class LoginWithOTPActivity extends BaseActivity implements CommonAsyc, View.OnClickListener {

    private TextView tvResendOtp,  tvAppSupport, tvLoginWithMem;
    private String strUserName, strPass, strUserId;
    private ServiceCallAsync serviceCallAsync;
    private EditText edUserName, edPassword;
    private Button btnLogin, btnSendOTP;
    /**
     * Starts empty, which both callbacks treat as the login step because only "otp" selects the
     * other branch; onClick replaces it with "otp" or "login" before each request.
     */
    String requestType ="";
    /**
     * When no "screen" extra arrives, "db" stays; it matches no branch and the dashboard opens.
     */
    String screenName = "db";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_otp_new);
        initview();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString with a default keeps "db" when extras exist but lack "screen"; the value
            // is handed back unchanged when switching to LoginActivity.
            screenName = bundle.getString("screen", screenName);
        }
    }

    /**
     * Five views route to the single onClick switch; btnSendOTP and tvResendOtp share one case
     * there.
     */
    private void initview() {
        edUserName = findViewById(R.id.edUserName);
        edPassword = findViewById(R.id.edPassword);
        tvResendOtp = findViewById(R.id.tvResendOtp);
        tvAppSupport = findViewById(R.id.tvAppSupport);
        btnLogin = findViewById(R.id.btnLogin);
        btnSendOTP = findViewById(R.id.btnSendOTP);
        tvLoginWithMem = findViewById(R.id.tvLoginWithMem);
        btnLogin.setOnClickListener(this);
        btnSendOTP.setOnClickListener(this);
        tvResendOtp.setOnClickListener(this);
        tvAppSupport.setOnClickListener(this);
        tvLoginWithMem.setOnClickListener(this);
    }


    /**
     * Builds the request from requestType and the current text fields, then returns the raw reply,
     * logging it under the same tag as LoginActivity.
     */
    @Override
    public String onServiceRequest() {
        String METHOD_NAME;
        // Read once for both branches and sent as "deviceid".
        String fcm_token = Utils.getStringPref(this, "fcm_token", "CLOUD");
        if(requestType.equals("otp")) {
            // Without a password the request asks the server to send an OTP
            METHOD_NAME = "verifyLogin";
            // Six parameters: the API account pair, the username, the device token, "ANDROID" and
            // an "eid" of "2". Method name, namespace and endpoint match the login branch, so the
            // missing "password" property is the only difference between the two requests.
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
            String result = Utils.performSoapCall("http://app.society.example/" + METHOD_NAME, request, "https://app.society.example/mob2server.asmx");
            Log.e("loginactivity", result);
            return result;
        }
        else {
            // Matches LoginActivity's request: the seven parameters include a "password" taken
            // from edPassword, which on this screen holds the one-time code.
            METHOD_NAME = "verifyLogin";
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
            String result = Utils.performSoapCall("http://app.society.example/" + METHOD_NAME, request, "https://app.society.example/mob2server.asmx");
            Log.e("loginactivity", result);
            return result;
        }

    }

    @Override
    public void onServiceResponse(String object) {
        // The OTP reply counts as a success only when the status is exactly "success", case
        // included. This differs from the "Y" check used for login. Any other status leaves the
        // screen unchanged with no message; a reply that can't be read asks to try again.
        if(requestType.equals("otp")) {
            if (object != null && !object.equalsIgnoreCase("")) {
                if (object != null && !object.equalsIgnoreCase("")) {
                    try {
                        // A non-array reply, an empty array or a missing "status" throws into the
                        // catch below.
                        JSONArray jsonArray = new JSONArray(object);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        if (jsonObject.getString("status").equals("success")) {
                            Toast.makeText(this,"Otp has been sent to your email id.",Toast.LENGTH_SHORT).show();
                            // Switches the form to its second step: the send button goes away and
                            // the code field, login button and resend link appear, so the user can
                            // enter the code and press login.
                            btnSendOTP.setVisibility(View.GONE);
                            tvResendOtp.setVisibility(View.VISIBLE);
                            btnLogin.setVisibility(View.VISIBLE);
                            edPassword.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Toast.makeText(LoginWithOTPActivity.this, "Try Again.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        else{
            if (object != null && !object.equalsIgnoreCase("")) {
                if (object != null && !object.equalsIgnoreCase("")) {
                    try {
                        // Parsed as in LoginActivity: the array's first object must carry
                        // "status", and on "Y" in any letter case the four user fields are all
                        // read before any preference write, so a missing one stores nothing.
                        JSONArray jsonArray = new JSONArray(object);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        if (jsonObject.getString("status").equalsIgnoreCase("Y")) {
                            String UID = jsonObject.getString("UID");
                            String usertype = jsonObject.getString("usertype");
                            String barcode = jsonObject.getString("barcode");
                            String name = jsonObject.getString("name");
                            Log.e("usertype",usertype);
                            // The badge branch below reads "UID" back from these "CLOUD"
                            // preferences, so these writes must stay ahead of the routing.
                            Utils.setStringPreference(this, "SCREEN", "dash", "CLOUD");
                            Utils.setStringPreference(this, "UID", UID,"CLOUD");
                            Utils.setStringPreference(this, "usertype", usertype,"CLOUD");
                            Utils.setStringPreference(this, "barcode", barcode,"CLOUD");
                            Utils.setStringPreference(this, "name", name,"CLOUD");
                            Utils.setStringPreference(this, "islogin", "1","CLOUD");
                            // chat, monitor, poll and badge match only exactly, while "mybadge"
                            // ignores case; anything else, including the default "db", opens
                            // FrmAiosDashboard. Each branch finishes this screen so Back skips the
                            // login flow.
                            if(screenName.equals("chat")){
                                Intent i = new Intent(LoginWithOTPActivity.this, ChatFragment.class);
                                startActivity(i);
                                finish();
                            }
                            else if(screenName.equals("monitor")) {
                                Intent i = new Intent(LoginWithOTPActivity.this, MonitoringActivity.class);
                                startActivity(i);
                                finish();
                            }
                            else if(screenName.equals("poll")) {
                                Intent i = new Intent(LoginWithOTPActivity.this, PollingActivity.class);
                                startActivity(i);
                                finish();
                            }
                            else if(screenName.equals("badge")) {
                                Intent i = new Intent(LoginWithOTPActivity.this, BrowserActivity.class);
                                i.putExtra("url","https://app.society.example/mobilepages/badge.aspx?id="+ Utils.getStringPref(LoginWithOTPActivity.this,"UID","CLOUD"));
                                i.putExtra("title","My Badge");
                                startActivity(i);
                                finish();
                            }
                            else if(screenName.equalsIgnoreCase("mybadge")) {
                                Intent i = new Intent(LoginWithOTPActivity.this, FrmMybadge.class);
                                startActivity(i);
                                finish();
                            }
                            else {
                                Intent i = new Intent(LoginWithOTPActivity.this, FrmAiosDashboard.class);
                                startActivity(i);
                                finish();
                            }
                        }
                        else{
                            // Any status other than "Y" shows this message and leaves the typed
                            // code in place.
                            Toast.makeText(LoginWithOTPActivity.this,"Invalid Username or password",Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(LoginWithOTPActivity.this, "Try Again.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // requestType is set before validation, so a press that fails a check still leaves
                // "login" selected.
                requestType ="login";
                if(edUserName.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(this,"Please enter email id",Toast.LENGTH_SHORT).show();
                }
                else if(edPassword.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(this,"Please enter otp",Toast.LENGTH_SHORT).show();
                }
                else {
                    if (Utils.isNetworkAvailable(LoginWithOTPActivity.this)) {
                        // Because requestType is now "login", both callbacks take their else
                        // branch for this request.
                        serviceCallAsync = new ServiceCallAsync(LoginWithOTPActivity.this);
                        serviceCallAsync.execute();
                    } else {
                        Toast.makeText(LoginWithOTPActivity.this, "You are not connected to internet kindly connect and try again", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // Send and resend fall into one case: only the username is required, since the OTP
            // request carries no password.
            case R.id.btnSendOTP:
            case R.id.tvResendOtp:
                requestType ="otp";
                if(edUserName.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(this,"Please enter email id",Toast.LENGTH_SHORT).show();
                }
                else {
                    if (Utils.isNetworkAvailable(LoginWithOTPActivity.this)) {
                        serviceCallAsync = new ServiceCallAsync(LoginWithOTPActivity.this);
                        // With requestType "otp", the request omits the password and its reply is
                        // checked for "success" rather than "Y".
                        serviceCallAsync.execute();
                    } else {
                        Toast.makeText(LoginWithOTPActivity.this, "You are not connected to internet kindly connect and try again", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.tvAppSupport:
                Intent i = new Intent(LoginWithOTPActivity.this, FrmTeamMembers.class);
                // The same contact ID that LoginActivity passes to FrmTeamMembers.
                i.putExtra("ID", "2422");
                startActivity(i);
                break;
            case R.id.tvLoginWithMem:
                // Returns to the password form carrying screenName, and finishes this screen so it
                // is not left underneath.
                Intent login = new Intent(LoginWithOTPActivity.this, LoginActivity.class);
                login.putExtra("screen",screenName);
                startActivity(login);
                finish();
                break;
        }

    }
}
