/*
 * Reads a beacon id from the launching intent, turns Bluetooth on if it is off, and, when the id
 * is present, asks a SOAP service (GetPointList) for the points at that beacon and lists them.
 * With no id it shows a "could not locate" dialog instead. Tapping a listed point stores its id
 * and name in shared fields and starts a second SOAP call (SearchPoint), whose first returned
 * narration appears in a dialog. Both background tasks share the progress dialog, the result
 * fields and the static ids, so a row tap must set near_PId and point_name before its task runs.
 */
package com.Lorlarix.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.radiusnetworks.ibeacon.IBeacon;
import com.radiusnetworks.ibeacon.IBeaconManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class MonitoringActivitySearch extends Activity  {

	protected static final String TAG = "MonitoringActivity";

	String IMEI;
	Button b,b1;
	String status;
	/**
	 * Set in onCreate from the "near_minorId" intent extra. Null or empty means no nearby beacon,
	 * and both onCreate and row taps then show the not-located dialog instead of sending a
	 * request. Being static, it outlives any one instance of the activity.
	 */
	public static String near_minorId="";
	/**
	 * Id of the most recently tapped point. The row click sets it and getdatawith_pointid sends it
	 * as "pid".
	 */
	public static String near_PId="";
	String uuid;
	AlertDialog alertDialog,alertDialog2 ;

	/**
	 * Holds the (Points, ID) pairs from GetPointList and backs the main list view through
	 * dataAdapter.
	 */
	ArrayList<datamodal> upDatamodals;
	DataAdapter dataAdapter;
	
	/**
	 * Holds the (Direction, Narration) pairs from SearchPoint, stored in datamodal's points and id
	 * fields respectively.
	 */
	ArrayList<datamodal> downDatamodals;
	
	// GetPointList SOAP
	private String NAMESPACE;
	
	/**
	 * Written on the background thread by both tasks and handed to the main thread only through
	 * doInBackground's return value.
	 */
	private SoapPrimitive result;
	String results;
	private ListView list = null;
	private LayoutInflater inflater;
	private ArrayList<IBeacon> arrayL = new ArrayList<IBeacon>();

	private final String methodname = "GetPointList";
	
	private String SOAP_ACTION;
	
	String point_name="";
	// SearchPoint SOAP
	private final String methodname1 = "SearchPoint";

	private String SOAP_ACTION1;

	private BeaconServiceUtility beaconUtil = null;

	/**
	 * Obtained when the activity object is constructed, before onCreate runs.
	 */
	private IBeaconManager iBeaconManager = IBeaconManager
			.getInstanceForApplication(this);
	BluetoothAdapter bluetoothAdapter = null;

	private void init() {

		
	}

	/**
	 * Shared by both tasks: each onPreExecute creates and shows a new one, and onPostExecute and
	 * onDestroy dismiss whichever dialog the field holds at that moment.
	 */
	ProgressDialog pDialog;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beaconslayoutsearch);
		// The namespace and both SOAP actions are built here, before any task can start, because
		// both doInBackground methods read them.
		NAMESPACE = getString(R.string.API_Link);
		// Each SOAP action is the namespace followed by the method name, so it matches the method
		// named in the request object.
		SOAP_ACTION = NAMESPACE + methodname;
		SOAP_ACTION1 = NAMESPACE + methodname1;
		
		// Keeps the display on while this activity is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		init();
		list = findViewById(R.id.listview);
		// getStringExtra gives null when the extra is absent; the check below treats null the same
		// as an empty string.
		near_minorId = getIntent().getStringExtra("near_minorId");
		upDatamodals = new ArrayList<datamodal>();
		downDatamodals = new ArrayList<datamodal>();
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		onBluetooth();

		beaconUtil = new BeaconServiceUtility(this);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		
		if(near_minorId!=null&&!near_minorId.equals("")){
			new getdata().execute();	
		}else{
			AlertDialog.Builder builder = new AlertDialog.Builder(MonitoringActivitySearch.this);
			View convertView = getLayoutInflater().inflate(R.layout.showdataofbeacon2, null);
			TextView pointname = convertView.findViewById(R.id.pointname) ;
			pointname.setText("Message");
			TextView narration = convertView.findViewById(R.id.narration) ;
			narration.setText("We Could Not Locate You.");
			TextView okbutton = convertView.findViewById(R.id.ok) ;
			okbutton.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				// alertDialog2 is assigned just below, before the dialog is shown, so it is set by
				// the time any click can arrive.
				alertDialog2.dismiss();
			}
				});
		builder.setView(convertView);
		alertDialog2 = builder.create();
		alertDialog2.show();
		
		}
		
	}
	
	
	/**
	 * Sends SearchPoint for the tapped point with the beacon id as "bid" and near_PId as "pid",
	 * then shows the first direction entry from the JSON reply.
	 */
	class getdatawith_pointid extends AsyncTask<String, String, String>{
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(MonitoringActivitySearch.this);
	        pDialog.setMessage("Please wait...");
	        pDialog.setIndeterminate(false);
	        pDialog.setCancelable(false);
	        pDialog.show();
		
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				SoapObject request = new SoapObject(NAMESPACE,methodname1);
				// Parameters

				PropertyInfo pi = new PropertyInfo();
				pi.setName("apiusername");
				pi.setValue("YOUR_API_USERNAME");
				pi.setType(String.class);
				request.addProperty(pi);

				PropertyInfo pi1 = new PropertyInfo();
				pi1.setName("apipassword");
				pi1.setValue("YOUR_API_PASSWORD");
				pi1.setType(String.class);
				request.addProperty(pi1);

				PropertyInfo pi2= new PropertyInfo();
				pi2.setName("eid");
				pi2.setValue("2");
				pi2.setType(String.class);
				request.addProperty(pi2);
				
				PropertyInfo pi3= new PropertyInfo();
				pi3.setName("bid");
				pi3.setValue(near_minorId);
				pi3.setType(String.class);
				request.addProperty(pi3);
				
				PropertyInfo pi4 = new PropertyInfo();
				pi4.setName("pid");
				pi4.setValue(near_PId);
				pi4.setType(String.class);
				request.addProperty(pi4);

				// set envelope version
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// With dotNet set, ksoap2 encodes the parameters in the form ASP.NET web services
				// read.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				System.out.println("REQUEST... " + request.getName());
				HttpTransportSE aht = new HttpTransportSE(getString(R.string.API_WebService_Link));

				aht.debug = true;
				aht.call(SOAP_ACTION1, envelope);
				// The reply is read as one string primitive holding JSON text; any other reply
				// type throws ClassCastException, which the catch below handles.
				result = (SoapPrimitive) envelope.getResponse();
				results = result.toString();
				System.out.println("RESULTS... " + results);

			} catch (Exception e) {
				e.printStackTrace();
				results = null;
			}
			// results is a field shared by both tasks. When the call throws it is cleared, so a
			// failed request returns null and never an earlier reply.
			return results;
		}

		@Override
		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			if (pDialog.isShowing() || pDialog != null) {
				pDialog.dismiss();
			}
			// A screen destroyed meanwhile, e.g. by rotation, can no longer show the dialog.
			if (response != null && !isDestroyed()) {
				try {
					downDatamodals.clear();
					
					// Expects a JSON array such as [{"Direction":"N","Narration":"Walk ahead"}],
					// which yields one datamodal with points "N" and id "Walk ahead". Text that is
					// not an array, or an object missing either key, throws and shows the toast.
					JSONArray jsonArray = new JSONArray(response);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj = jsonArray.getJSONObject(i);
						String dir = obj.getString("Direction");
						String narration = obj.getString("Narration");
						downDatamodals.add(new datamodal(dir, narration));
				    }
					if (downDatamodals.size() > 0) {
						// Only entry 0 is shown; its narration becomes the dialog text and
						// point_name the title.
						showdataalert2(MonitoringActivitySearch.this, 0, downDatamodals);
						
					}else{
						Toast.makeText(getBaseContext(), "Try Again..No Direction Available",
								Toast.LENGTH_SHORT).show();
					
					}
					
					
				} catch (Exception e) {
					Toast.makeText(getBaseContext(), "Try Again..No Direction Available",
							Toast.LENGTH_SHORT).show();
				}

			}
		}
		
	}

	/**
	 * Sends GetPointList for the beacon in near_minorId, using credentials from string resources,
	 * and fills the main list from the JSON reply.
	 */
	class getdata extends AsyncTask<String, String, String> {
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(MonitoringActivitySearch.this);
	        pDialog.setMessage("Please wait...");
	        pDialog.setIndeterminate(false);
	        pDialog.setCancelable(false);
	        pDialog.show();
		
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				SoapObject request = new SoapObject(NAMESPACE,methodname);
				// Parameters

				PropertyInfo pi = new PropertyInfo();
				pi.setName("apiusername");
				pi.setValue(getString(R.string.API_Username));
				pi.setType(String.class);
				request.addProperty(pi);

				PropertyInfo pi1 = new PropertyInfo();
				pi1.setName("apipassword");
				pi1.setValue(getString(R.string.API_Password));
				pi1.setType(String.class);
				request.addProperty(pi1);

				PropertyInfo pi2= new PropertyInfo();
				pi2.setName("eid");
				pi2.setValue("2");
				pi2.setType(String.class);
				request.addProperty(pi2);
				
				PropertyInfo pi3= new PropertyInfo();
				pi3.setName("bid");
				pi3.setValue(near_minorId);
				pi3.setType(String.class);
				request.addProperty(pi3);

				// set envelope version
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				System.out.println("REQUEST... " + request.getName());
				HttpTransportSE aht = new HttpTransportSE(getString(R.string.API_WebService_Link));

				aht.debug = true;
				aht.call(SOAP_ACTION, envelope);
				result = (SoapPrimitive) envelope.getResponse();
				results = result.toString();
				System.out.println("RESULTS... " + results);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return results;
		}

		@Override
		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			if (pDialog.isShowing() || pDialog != null) {
				pDialog.dismiss();
			}
			// A null response shows nothing; the progress dialog has already been dismissed above.
			if (response != null) {
				try {
					// Both lists are emptied before parsing, so loading again replaces entries
					// rather than appending duplicates.
					upDatamodals.clear();
					downDatamodals.clear();
					
					// Expects a JSON array such as [{"Points":"Gate","ID":"7"}], which yields a
					// row titled "Gate" whose tap sends "7" as pid.
					JSONArray jsonArray = new JSONArray(response);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj = jsonArray.getJSONObject(i);
						String points = obj.getString("Points");
						String id = obj.getString("ID");
						upDatamodals.add(new datamodal(points, id));
					}
					// An empty array sets no new adapter and shows no message.
					if (upDatamodals.size() > 0) {
						dataAdapter = new DataAdapter(MonitoringActivitySearch.this, upDatamodals);
						list.setAdapter(dataAdapter);
					}
				} catch (Exception e) {
					Toast.makeText(getBaseContext(), "Try Again. ",
							Toast.LENGTH_SHORT).show();
				}

			}
		}
	}

	/**
	 * pos must be a valid index into datamodals. The title comes from point_name, which the row
	 * tap sets before the request starts.
	 */
	public void showdataalert2(Context context, int pos,
			ArrayList<datamodal> datamodals) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MonitoringActivitySearch.this);
		LayoutInflater layoutInflater = getLayoutInflater();
		View convertView = layoutInflater.inflate(R.layout.showdataofbeacon2, null);
		TextView pointName = convertView.findViewById(R.id.pointname);
		pointName.setText(point_name);
		TextView narration = convertView.findViewById(R.id.narration);
		narration.setText(datamodals.get(pos).getId());
		TextView ok = convertView.findViewById(R.id.ok);
		ok.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				alertDialog2.dismiss();	
			}
		});
		builder.setView(convertView);
		alertDialog2 = builder.create();
		alertDialog2.show();
	}
	
	/**
	 * A plain pair of strings, used both for (Points, ID) from the list reply and for (Direction,
	 * Narration) from the direction reply.
	 */
	public class datamodal {
		String points;
		String id;

		public String getPoints() {
			return points;
		}

		public String getId() {
			return id;
		}

		datamodal(String points, String id) {
			this.points = points;
			this.id = id;
		}

	}

	/**
	 * Shows each entry's points text as a row and turns a tap on that row into a SearchPoint
	 * request. It keeps the caller's list itself, so clearing upDatamodals also empties this
	 * adapter's data.
	 */
	class DataAdapter extends BaseAdapter {

		Context context;
		ArrayList<datamodal> datamodals;

		public DataAdapter(Context context, ArrayList<datamodal> datamodals) {
			this.datamodals = datamodals;
		}

		@Override
		public int getCount() {
			return datamodals.size();
		}

		@Override
		public Object getItem(int position) {
			return datamodals.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Recycled row views are reused, but the click listener is attached again on every
			// call, so it always refers to the row's current position.
			if (convertView == null) {
				convertView = LayoutInflater.from(getApplicationContext()).inflate(
						R.layout.showdataofbeaconsearch, parent, false);
			}
			LinearLayout layout=convertView.findViewById(R.id.linearlayout);
			layout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try{
						// The beacon id is checked again on each tap because the static field can
						// change after the list was built.
						if(near_minorId!=null&&!near_minorId.equals("")){
							// near_PId and point_name must be set before execute: doInBackground
							// sends near_PId and showdataalert2 uses point_name as the dialog
							// title.
							near_PId = datamodals.get(position).getId();
							point_name = datamodals.get(position).getPoints();
							new getdatawith_pointid().execute();
							
					}else{
						AlertDialog.Builder builder = new AlertDialog.Builder(MonitoringActivitySearch.this);
						View convertView = getLayoutInflater().inflate(R.layout.showdataofbeacon2, null);
						TextView pointname = convertView.findViewById(R.id.pointname) ;
						pointname.setText("Message");
						TextView narration = convertView.findViewById(R.id.narration) ;
						narration.setText("We Could Not Locate You.");
						TextView okbutton = convertView.findViewById(R.id.ok) ;
						okbutton.setOnClickListener(new View.OnClickListener() {
					
						@Override
						public void onClick(View v) {
							alertDialog2.dismiss();
						}
							});
					builder.setView(convertView);
					alertDialog2 = builder.create();
					alertDialog2.show();
					
					}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
			

			TextView pointName = convertView.findViewById(R.id.pointname);
			pointName.setText(datamodals.get(position).getPoints());

			return convertView;
		}

	}

	/**
	 * Shows the given list in a dialog whose header is chosen by a case-insensitive match of
	 * status against direction codes, for example "ne" gives "Towards North East". A code with no
	 * match leaves the header as the layout defines it, and a null status throws at the first
	 * comparison.
	 */
	public void showdataalert(Context context, String status,
			ArrayList<datamodal> datamodals) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MonitoringActivitySearch.this);
		LayoutInflater layoutInflater = getLayoutInflater();
		View convertView = layoutInflater.inflate(R.layout.showdataofbeaconlist, null);
		ListView list = convertView.findViewById(R.id.listview);
		// Replaces the dataAdapter field, so it afterwards refers to this dialog's list rather
		// than the main list.
		dataAdapter = new DataAdapter(MonitoringActivitySearch.this, datamodals);
		list.setAdapter(dataAdapter);
		TextView header = convertView.findViewById(R.id.name);
		if (status.equalsIgnoreCase("UP")) {
			header.setText("Towards UP");
		} else if (status.equalsIgnoreCase("Down")) {
			header.setText("Towards Down");
		} else if (status.equalsIgnoreCase("N")) {
			header.setText("Towards N");
		} else if (status.equalsIgnoreCase("E")) {
			header.setText("Towards East");
		} else if (status.equalsIgnoreCase("W")) {
			header.setText("Towards West");
		} else if (status.equalsIgnoreCase("S")) {
			header.setText("Towards South");
		}else if (status.equalsIgnoreCase("NE")) {
			header.setText("Towards North East");
		}else if (status.equalsIgnoreCase("NW")) {
			header.setText("Towards North West");
		}else if (status.equalsIgnoreCase("SE")) {
			header.setText("Towards South East");
		}else if (status.equalsIgnoreCase("SW")) {
			header.setText("Towards South West");
		}
		TextView cancel = convertView.findViewById(R.id.cancel);
		cancel.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				alertDialog.dismiss();	
			}
		});
		builder.setView(convertView);
		alertDialog = builder.create();
		alertDialog.show();
	}

	public void onBluetooth() {
		// On a device with Bluetooth, it is turned on only when it is currently off. enable()
		// starts the change and returns before the radio is on.
		if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
			bluetoothAdapter.enable();
			Log.i("Log", "Bluetooth is Enabled");
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps a task's progress dialog from outliving the activity window it
		// belongs to.
		if (pDialog != null && pDialog.isShowing()) {
			pDialog.dismiss();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
	}
	@Override
	protected void onStop() {
		super.onStop();
	}

}
