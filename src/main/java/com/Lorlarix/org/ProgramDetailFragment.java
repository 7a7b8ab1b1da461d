/*
 * Shows a list of program sessions handed in through the fragment arguments, one row per
 * ProgramData entry. onCreate takes the list out of the bundle and onCreateView inflates the
 * layout. The inner adapter is attached only when the list has entries, and it reads the same list
 * field for its count and for every row. For each row, getView checks which of five text fields
 * are empty: chair, display list, co-chair, discussants and panelists. It then picks one of
 * several layouts, shows or hides blocks, tints their backgrounds with the entry's colour, and
 * fills in name, room, time and caret-separated name lists.
 */
package com.Lorlarix.org;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.Lorlarix.org.AppData.ProgramData;

import java.util.ArrayList;

/**
 * The session list is kept in a field so that onCreateView and the inner adapter work on the same
 * entries. The list is assigned only in onCreate and is not changed anywhere else here.
 */
public class ProgramDetailFragment extends Fragment {
	private ListView llList;
	/**
	 * Stays null when the list is empty, because onCreateView then skips creating the adapter.
	 */
	private ProgramAdapter programAdapter ;
	private ArrayList<ProgramData> arrProgramData ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment must be created with an arguments bundle holding an ArrayList of
		// ProgramData under "arrlist". The cast is unchecked, and onCreateView calls size() on the
		// result, so a null list would throw there.
		arrProgramData = (ArrayList<ProgramData>) getArguments().getSerializable("arrlist");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false means the fragment machinery attaches the view to container; the container
		// is only used here for layout parameters.
		View view = inflater.inflate(R.layout.program_layout, container, false);
		llList = view.findViewById(R.id.llList);
		// An empty list leaves the ListView with no adapter, so the screen shows no rows rather
		// than an empty adapter.
		if(arrProgramData.size()>0){
			programAdapter = new ProgramAdapter() ;
			llList.setAdapter(programAdapter);
		}
		return view;
	}
	/**
	 * Inner class, so it reads arrProgramData and getActivity() from the enclosing fragment; it
	 * must only run while the fragment is attached.
	 */
	private class ProgramAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The ListView asks getView for positions 0 to size-1, so every position passed below
			// is a valid index into the list.
			return arrProgramData.size() ;
		}

		@Override
		public Object getItem(int position) {
			// Returns the boxed position, not the ProgramData, so getItemAtPosition on the
			// ListView yields an Integer index.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
	
			// A non-null convertView is a row built earlier and may still show another session's
			// layout. For that reason, each branch below sets the visibility of the blocks it
			// depends on instead of assuming the defaults from the XML.
			View itemView = convertView ;
			if(convertView == null) {
				// With a null parent, the row's root view is inflated without being attached; the
				// ListView supplies its layout parameters when it places the row.
				itemView =  View.inflate(getActivity(), R.layout.program_detail_row, null);
			}
			// Every child is looked up again on each call, for new and recycled rows alike, so all
			// the references below belong to the row being returned.
			LinearLayout llRegistertion  = itemView.findViewById(R.id.llRegistertion);
			TextView tvRegTime = itemView.findViewById(R.id.tvRegTime);
			TextView tvReg = itemView.findViewById(R.id.tvReg);
			
			LinearLayout llDisplayList = itemView.findViewById(R.id.llDisplayList);
			TextView tvdisTime = itemView.findViewById(R.id.tvdisTime);
			TextView tvdis = itemView.findViewById(R.id.tvdis);
			TextView tvDisplayList = itemView.findViewById(R.id.tvDisplayList);
			TextView tvChairDisList = itemView.findViewById(R.id.tvChairDisList);
			
			TextView tvRegLoc = itemView.findViewById(R.id.tvRegLoc);
			TextView tvSesLoc = itemView.findViewById(R.id.tvSesLoc);
			TextView tvDisLoc = itemView.findViewById(R.id.tvDisLoc);
			
			
			LinearLayout llSessionDelivery = itemView.findViewById(R.id.llSessionDelivery);
			TextView tvsesTime = itemView.findViewById(R.id.tvsesTime);
			TextView tvSession = itemView.findViewById(R.id.tvSession);
			
			
			LinearLayout llChair= itemView.findViewById(R.id.llChair);
			TextView tvChair = itemView.findViewById(R.id.tvChair);
			TextView tvCoChair = itemView.findViewById(R.id.tvCoChair);
			TextView tvLeadDisusent = itemView.findViewById(R.id.tvLeadDisusent);
			TextView tvLeadDisusentlist = itemView.findViewById(R.id.tvLeadDisusentlist);
			TextView tvpenal = itemView.findViewById(R.id.tvpenal);
			TextView tvpenallist = itemView.findViewById(R.id.tvpenallist);
					
			
			// First case: all five fields are empty, which gives the plain block with only name,
			// room and time. equalsIgnoreCase("") is true only for a zero-length string, so a
			// field holding a space counts as set. Each getter must return a non-null String,
			// since a method is called on the result. An entry with only the chair set matches
			// none of the cases and ends in the final else.
			if(arrProgramData.get(position).getChairlist().equalsIgnoreCase("") && arrProgramData.get(position).getDiplaylist().equalsIgnoreCase("") &&
					arrProgramData.get(position).getCo_chairlist().equalsIgnoreCase("") && arrProgramData.get(position).getDiscussantslist().equalsIgnoreCase("") &&
					arrProgramData.get(position).getPanelistslist().equalsIgnoreCase("")){
				
				// Only llRegistertion is shown; the display, session and chair blocks and every
				// list view are hidden, so leftovers from a recycled row disappear.
				llRegistertion.setVisibility(View.VISIBLE);
				llDisplayList.setVisibility(View.GONE);
				tvDisplayList.setVisibility(View.GONE);
				llSessionDelivery.setVisibility(View.GONE);
				llChair.setVisibility(View.GONE);
				tvLeadDisusent.setVisibility(View.GONE);
				tvLeadDisusentlist.setVisibility(View.GONE);
				tvpenal.setVisibility(View.GONE);
				tvpenallist.setVisibility(View.GONE);
				tvChairDisList.setVisibility(View.GONE);
				// Each row background must be a GradientDrawable or the cast throws. mutate() gives
				// this view its own copy, so setColor does not recolour the other rows.
				// Color.parseColor throws IllegalArgumentException unless getColour() holds a form
				// it accepts, such as "#RRGGBB" or "#AARRGGBB".
				GradientDrawable shape =  (GradientDrawable) llRegistertion.getBackground().mutate();
		         shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
		         tvReg.setText(arrProgramData.get(position).getSessionName());
		         tvRegLoc.setText(arrProgramData.get(position).getRoom());
		         // Start and end are joined as given, for example "09:00" and "10:30" become
		         // "09:00 to 10:30".
		         tvRegTime.setText(arrProgramData.get(position).getStartTime()+" to "+arrProgramData.get(position).getEndTime());
		         
			}else if(!arrProgramData.get(position).getChairlist().equalsIgnoreCase("") && arrProgramData.get(position).getDiplaylist().equalsIgnoreCase("") &&
					!arrProgramData.get(position).getCo_chairlist().equalsIgnoreCase("") && !arrProgramData.get(position).getDiscussantslist().equalsIgnoreCase("") &&
					!arrProgramData.get(position).getPanelistslist().equalsIgnoreCase("")){
				
				// Second case: chair, co-chair, discussants and panelists are all set and the
				// display list is empty. This shows the session block with chair and co-chair
				// lines and both labelled name lists.
				llRegistertion.setVisibility(View.GONE);
				llDisplayList.setVisibility(View.GONE);
				tvDisplayList.setVisibility(View.GONE);
				llSessionDelivery.setVisibility(View.VISIBLE);
				llChair.setVisibility(View.VISIBLE);
				tvChair.setVisibility(View.VISIBLE);
				tvCoChair.setVisibility(View.VISIBLE);
				tvChairDisList.setVisibility(View.GONE);
				tvLeadDisusent.setVisibility(View.VISIBLE);
				tvLeadDisusentlist.setVisibility(View.VISIBLE);
				tvpenal.setVisibility(View.VISIBLE);
				tvpenallist.setVisibility(View.VISIBLE);
				
				
				// The session header, chair block and both list labels each get the entry's colour
				// on their own mutated drawable.
				GradientDrawable shape =  (GradientDrawable) llSessionDelivery.getBackground().mutate();
		         shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
		         tvSession.setText(arrProgramData.get(position).getSessionName());
		         tvsesTime.setText(arrProgramData.get(position).getStartTime()+" to "+arrProgramData.get(position).getEndTime());
		         // The "Chair : " and "Co-Chair : " prefixes are added here; the field values are
		         // used unchanged.
		         tvChair.setText("Chair : "+arrProgramData.get(position).getChairlist());
		         tvSesLoc.setText(arrProgramData.get(position).getRoom());
		         tvCoChair.setText("Co-Chair : "+arrProgramData.get(position).getCo_chairlist());
		         String list = arrProgramData.get(position).getDiscussantslist();
		         // The caret is escaped because split takes a regular expression, where a bare ^
		         // anchors the start. For example, "Dr A^Dr B" splits into "Dr A" and "Dr B".
		         String[] split = list.split("\\^");
		         shape =  (GradientDrawable) llChair.getBackground().mutate();
		         shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
		         // setAlpha fades the whole view including its text and children, not just the
		         // background colour; the labels below use 0.6.
		         llChair.setAlpha(0.8F);
		         shape =  (GradientDrawable) tvLeadDisusent.getBackground().mutate();
		         shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
		         tvLeadDisusent.setAlpha(0.6F);
		         
		         shape =  (GradientDrawable) tvpenal.getBackground().mutate();
		         shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
		         tvpenal.setAlpha(0.6F);
		         
		         // The two list bodies always get a white background, whatever the entry's colour,
		         // which sets them apart from the tinted labels.
		         shape =  (GradientDrawable) tvLeadDisusentlist.getBackground().mutate();
				 shape.setColor(Color.WHITE);
				 shape =  (GradientDrawable) tvpenallist.getBackground().mutate();
				 shape.setColor(Color.WHITE);
		         
		         
				if(split!=null){
					// split drops trailing empty strings, so the length is 0 only when the text is
					// nothing but carets, such as "^^". In that case the raw text is shown.
					if(split.length>0){
						StringBuilder buffer = new StringBuilder() ;
						buffer.setLength(0);
						// A blank line follows each name, including the last one, so "A^B" becomes
						// "A\n\nB\n\n".
						for(int i = 0 ; i < split.length ; i++){
							buffer.append(split[i]);
							buffer.append("\n\n");
						}
						tvLeadDisusentlist.setText(buffer.toString());
					}else{
						tvLeadDisusentlist.setText(arrProgramData.get(position).getDiscussantslist());
					}
				}else{
					tvLeadDisusentlist.setText(arrProgramData.get(position).getDiscussantslist());
				}
				 // Panelists are split and joined by the same rule as the discussants above.
				 String list1 = arrProgramData.get(position).getPanelistslist();
		         String[] split1= list1.split("\\^");
				if(split1!=null){
					if(split1.length>0){
						StringBuilder buffer = new StringBuilder() ;
						buffer.setLength(0);
						for(int i = 0 ; i < split1.length ; i++){
							buffer.append(split1[i]);
							buffer.append("\n\n");
						}
						tvpenallist.setText(buffer.toString());
					}else{
						tvpenallist.setText(arrProgramData.get(position).getPanelistslist());
					}
				}else{
					tvpenallist.setText(arrProgramData.get(position).getPanelistslist());
				}
				 
			}else if(arrProgramData.get(position).getChairlist().equalsIgnoreCase("") && !arrProgramData.get(position).getDiplaylist().equalsIgnoreCase("") &&
						 arrProgramData.get(position).getCo_chairlist().equalsIgnoreCase("") && arrProgramData.get(position).getDiscussantslist().equalsIgnoreCase("") &&
						 arrProgramData.get(position).getPanelistslist().equalsIgnoreCase("")){
					
				      // Third case: only the display list is set. This shows the display block
				      // with name, room and time and the display list text, and hides the chair
				      // and session parts.
				      llRegistertion.setVisibility(View.GONE);
					  llDisplayList.setVisibility(View.VISIBLE);
					  tvDisplayList.setVisibility(View.VISIBLE);
					  llSessionDelivery.setVisibility(View.GONE);
					  llChair.setVisibility(View.GONE);
					  tvChair.setVisibility(View.GONE);
					  tvCoChair.setVisibility(View.GONE);
					  tvLeadDisusent.setVisibility(View.GONE);
					  tvChairDisList.setVisibility(View.GONE);
					  tvLeadDisusentlist.setVisibility(View.GONE);
					  tvpenal.setVisibility(View.GONE);
					  tvpenallist.setVisibility(View.GONE);
					      
					  GradientDrawable shape =  (GradientDrawable) llDisplayList.getBackground().mutate();
				      shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
				      tvdis.setText(arrProgramData.get(position).getSessionName());
				      tvdisTime.setText(arrProgramData.get(position).getStartTime()+" to "+arrProgramData.get(position).getEndTime());
				      tvDisLoc.setText(arrProgramData.get(position).getRoom());
				      String list = arrProgramData.get(position).getDiplaylist();
				      String[] split = list.split("\\^");
				      if(split!=null){
				    	  // The prefix check is on the whole list, so only the first item decides
				    	  // the style. With "****", the list gets the tinted background at alpha
				    	  // 0.4; otherwise it gets white at full alpha. Both branches set alpha
				    	  // and text colour, so a recycled row never keeps the other style.
				    	  if (arrProgramData.get(position).getDiplaylist().startsWith("****")){
				    		  shape =  (GradientDrawable) tvDisplayList.getBackground().mutate();
						      shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
						      tvDisplayList.setAlpha(0.4F);
						      tvDisplayList.setTextColor(Color.BLACK);
				    	  }else{
				    		  shape =  (GradientDrawable) tvDisplayList.getBackground().mutate();
				    		  shape.setColor(Color.WHITE);
				    		  tvDisplayList.setAlpha(1F);
				    		  tvDisplayList.setTextColor(Color.BLACK);
				    	  }
				    	  if(split.length>0){
								StringBuilder buffer = new StringBuilder() ;
								buffer.setLength(0);
								for(int i = 0 ; i < split.length ; i++){
									// Each item that starts with "****" has every "****" in it
									// removed; other items are kept as they are. For example,
									// "****Keynote^Poster A" becomes "Keynote\n\nPoster A\n\n".
									if (split[i].startsWith("****")) {
										
										buffer.append(split[i].replace("****", ""));
									}else{
										buffer.append(split[i]);
									}
									buffer.append("\n\n");
									
								}
									tvDisplayList.setText(buffer.toString());
								}else{
									// Fallback for an all-caret list: the same "****" stripping is
									// applied to the raw text.
									if (arrProgramData.get(position).getDiplaylist().startsWith("****")) {
									
										tvDisplayList.setText(arrProgramData.get(position).getDiplaylist().replace("****", ""));
									}else{
										tvDisplayList.setText(arrProgramData.get(position).getDiplaylist());
									}
									
								}
							}else{
								tvDisplayList.setText(arrProgramData.get(position).getDiplaylist());
							}
				      
			}else if(!arrProgramData.get(position).getChairlist().equalsIgnoreCase("") && !arrProgramData.get(position).getDiplaylist().equalsIgnoreCase("") &&
						 !arrProgramData.get(position).getCo_chairlist().equalsIgnoreCase("") && arrProgramData.get(position).getDiscussantslist().equalsIgnoreCase("") &&
						 arrProgramData.get(position).getPanelistslist().equalsIgnoreCase("")){
						// Fourth case: chair, display list and co-chair are set, and discussants
						// and panelists are empty. The display block carries name, room and time,
						// and the chair block is shown with both chair lines. The display items go
						// to tvChairDisList while tvDisplayList stays hidden.
						llRegistertion.setVisibility(View.GONE);
						llDisplayList.setVisibility(View.VISIBLE);
						tvDisplayList.setVisibility(View.GONE);
						tvChairDisList.setVisibility(View.VISIBLE);
						tvChair.setVisibility(View.VISIBLE);
						tvCoChair.setVisibility(View.VISIBLE);
						llSessionDelivery.setVisibility(View.GONE);
						llChair.setVisibility(View.VISIBLE);
						tvLeadDisusent.setVisibility(View.GONE);
						tvLeadDisusentlist.setVisibility(View.GONE);
						tvpenal.setVisibility(View.GONE);
						tvpenallist.setVisibility(View.GONE);
						// The chair block is tinted and faded to 0.8, as in the other cases that
						// show it.
						GradientDrawable  shape =  (GradientDrawable) llChair.getBackground().mutate();
						shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
				        llChair.setAlpha(0.8F);
				        
				      
				         shape =  (GradientDrawable) llDisplayList.getBackground().mutate();
					     shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
					     
					     tvdis.setText(arrProgramData.get(position).getSessionName());
				         tvDisLoc.setText(arrProgramData.get(position).getRoom());
				         tvdisTime.setText(arrProgramData.get(position).getStartTime()+" to "+arrProgramData.get(position).getEndTime());
				         tvChair.setText("Chair : "+arrProgramData.get(position).getChairlist());
					     tvCoChair.setText("Co-Chair : "+arrProgramData.get(position).getCo_chairlist());
					    
				         String list = arrProgramData.get(position).getDiplaylist();
					     String[] split = list.split("\\^");
					      
					      if(split!=null){
					    	  // Same "****" styling and stripping rules as the display-only case,
					    	  // applied to tvChairDisList instead of tvDisplayList.
					    	  if (arrProgramData.get(position).getDiplaylist().startsWith("****")) {
					    		  shape =  (GradientDrawable) tvChairDisList.getBackground().mutate();
							      shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
							      tvChairDisList.setAlpha(0.4F);
							      tvChairDisList.setTextColor(Color.BLACK);
								}else{
									shape =  (GradientDrawable) tvChairDisList.getBackground().mutate();
									shape.setColor(Color.WHITE);
									tvChairDisList.setAlpha(1F);
									tvChairDisList.setTextColor(Color.BLACK);
								}
					    	  if(split.length>0){
									StringBuilder buffer = new StringBuilder() ;
									buffer.setLength(0);
									for(int i = 0 ; i < split.length ; i++){
										if (split[i].startsWith("****")) {
											buffer.append(split[i].replace("****", ""));
										}else{
											buffer.append(split[i]);
										}
										buffer.append("\n\n");
									}
									tvChairDisList.setText(buffer.toString());
								}else{
									if (arrProgramData.get(position).getDiplaylist().startsWith("****")) {
										tvChairDisList.setText(arrProgramData.get(position).getDiplaylist().replace("****", ""));
									}else{
										tvChairDisList.setText(arrProgramData.get(position).getDiplaylist());
									}
								}
							}else{
								tvChairDisList.setText(arrProgramData.get(position).getDiplaylist());
							}
						
			}else if(!arrProgramData.get(position).getChairlist().equalsIgnoreCase("") && arrProgramData.get(position).getDiplaylist().equalsIgnoreCase("") &&
						 !arrProgramData.get(position).getCo_chairlist().equalsIgnoreCase("") && arrProgramData.get(position).getDiscussantslist().equalsIgnoreCase("") &&
						 arrProgramData.get(position).getPanelistslist().equalsIgnoreCase("")){
						
				         // Fifth case: only chair and co-chair are set. This shows the session
				         // block with both chair lines and hides the discussant and panel labels
				         // and lists.
				         llRegistertion.setVisibility(View.GONE);
						 llDisplayList.setVisibility(View.GONE);
						 tvDisplayList.setVisibility(View.GONE);
						 
						 llSessionDelivery.setVisibility(View.VISIBLE);
						 llChair.setVisibility(View.VISIBLE);
						 tvChair.setVisibility(View.VISIBLE);
						 tvCoChair.setVisibility(View.VISIBLE);
						 tvLeadDisusent.setVisibility(View.GONE);
						 tvChairDisList.setVisibility(View.GONE);
						 tvLeadDisusentlist.setVisibility(View.GONE);
						 tvpenal.setVisibility(View.GONE);
						 tvpenallist.setVisibility(View.GONE);
						 
						 // The label and list drawables are not touched here because those views
						 // are hidden in this case.
						 GradientDrawable shape =  (GradientDrawable) llSessionDelivery.getBackground().mutate();
						 shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
						 
						 shape =  (GradientDrawable) llChair.getBackground().mutate();
						 shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
				         llChair.setAlpha(0.8F);
				         tvSession.setText(arrProgramData.get(position).getSessionName());
					     tvSesLoc.setText(arrProgramData.get(position).getRoom());
					     tvsesTime.setText(arrProgramData.get(position).getStartTime()+" to "+arrProgramData.get(position).getEndTime());
					     tvChair.setText("Chair : "+arrProgramData.get(position).getChairlist());
					     tvCoChair.setText("Co-Chair : "+arrProgramData.get(position).getCo_chairlist());
						
			}else if(arrProgramData.get(position).getChairlist().equalsIgnoreCase("") && arrProgramData.get(position).getDiplaylist().equalsIgnoreCase("") &&
						 !arrProgramData.get(position).getCo_chairlist().equalsIgnoreCase("") && !arrProgramData.get(position).getDiscussantslist().equalsIgnoreCase("") &&
						 !arrProgramData.get(position).getPanelistslist().equalsIgnoreCase("")){
				
						// Sixth case: the chair and display list are empty, and co-chair,
						// discussants and panelists are set. This matches the second case except
						// that the chair line is hidden.
						llRegistertion.setVisibility(View.GONE);
						llDisplayList.setVisibility(View.GONE);
						tvDisplayList.setVisibility(View.GONE);
						tvChairDisList.setVisibility(View.GONE);
						
						llSessionDelivery.setVisibility(View.VISIBLE);
						llChair.setVisibility(View.VISIBLE);
						tvLeadDisusent.setVisibility(View.VISIBLE);
						tvLeadDisusentlist.setVisibility(View.VISIBLE);
						tvpenal.setVisibility(View.VISIBLE);
						tvpenallist.setVisibility(View.VISIBLE);
						
						
						GradientDrawable shape =  (GradientDrawable) llSessionDelivery.getBackground().mutate();
						shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
						shape 	=  (GradientDrawable) llChair.getBackground().mutate();
						shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
				        llChair.setAlpha(0.8F);
				        
				        tvSession.setText(arrProgramData.get(position).getSessionName());
					    tvSesLoc.setText(arrProgramData.get(position).getRoom());
					    tvsesTime.setText(arrProgramData.get(position).getStartTime()+" to "+arrProgramData.get(position).getEndTime());
					    // The visibility is set explicitly because a row recycled from a case that
					    // showed tvChair would otherwise still show it.
					    tvChair.setVisibility(View.GONE);
					    tvCoChair.setVisibility(View.VISIBLE);
					    tvCoChair.setText("Co-Chair : "+arrProgramData.get(position).getCo_chairlist());
					     
					    shape =  (GradientDrawable) tvLeadDisusent.getBackground().mutate();
					    shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
					    tvLeadDisusent.setAlpha(0.6F);
				         
				        shape =  (GradientDrawable) tvpenal.getBackground().mutate();
				        shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
				        shape =  (GradientDrawable) tvLeadDisusentlist.getBackground().mutate();
				        shape.setColor(Color.WHITE);
					    shape =  (GradientDrawable) tvpenallist.getBackground().mutate();	 
						shape.setColor(Color.WHITE);
						// The alpha of the panel label is independent of its background colour, so
						// setting it after the list backgrounds gives the same result as setting
						// it earlier.
						tvpenal.setAlpha(0.6F);
				         
				      
				         
				         
				       // Discussants and then panelists are split on carets and joined with blank
				       // lines, as in the second case.
				       String list = arrProgramData.get(position).getDiscussantslist();
				       String[] split = list.split("\\^");
				      if(split!=null){
							if(split.length>0){
								StringBuilder buffer = new StringBuilder() ;
								buffer.setLength(0);
								for(int i = 0 ; i < split.length ; i++){
									buffer.append(split[i]);
									buffer.append("\n\n");
								}
								tvLeadDisusentlist.setText(buffer.toString());
							}else{
								tvLeadDisusentlist.setText(arrProgramData.get(position).getDiscussantslist());
							}
						}else{
							tvLeadDisusentlist.setText(arrProgramData.get(position).getDiscussantslist());
						}
				      
				      String list1 = arrProgramData.get(position).getPanelistslist();
				      String[] split1= list1.split("\\^");
						if(split1!=null){
							if(split1.length>0){
								StringBuilder buffer = new StringBuilder() ;
								buffer.setLength(0);
								for(int i = 0 ; i < split1.length ; i++){
									buffer.append(split1[i]);
									buffer.append("\n\n");
								}
								tvpenallist.setText(buffer.toString());
							}else{
								tvpenallist.setText(arrProgramData.get(position).getPanelistslist());
							}
						}else{
							tvpenallist.setText(arrProgramData.get(position).getPanelistslist());
						}
					    
						 
			}else if(!arrProgramData.get(position).getChairlist().equalsIgnoreCase("") && arrProgramData.get(position).getDiplaylist().equalsIgnoreCase("") &&
						 arrProgramData.get(position).getCo_chairlist().equalsIgnoreCase("") && !arrProgramData.get(position).getDiscussantslist().equalsIgnoreCase("") &&
						 !arrProgramData.get(position).getPanelistslist().equalsIgnoreCase("")){
						
						
						// Seventh case: the chair, discussants and panelists are set, and the
						// co-chair and display list are empty. This mirrors the sixth case,
						// showing the chair line and hiding the co-chair line.
						llRegistertion.setVisibility(View.GONE);
						llDisplayList.setVisibility(View.GONE);
						tvDisplayList.setVisibility(View.GONE);
						tvChairDisList.setVisibility(View.GONE);
						llSessionDelivery.setVisibility(View.VISIBLE);
						llChair.setVisibility(View.VISIBLE);
						tvLeadDisusent.setVisibility(View.VISIBLE);
						tvLeadDisusentlist.setVisibility(View.VISIBLE);
						tvpenal.setVisibility(View.VISIBLE);
						tvpenallist.setVisibility(View.VISIBLE);
						
						GradientDrawable shape =  (GradientDrawable) llChair.getBackground().mutate();
						shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
				        llChair.setAlpha(0.8F);
					
						shape =  (GradientDrawable) llSessionDelivery.getBackground().mutate();
						shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
						tvSession.setText(arrProgramData.get(position).getSessionName());
					    tvSesLoc.setText(arrProgramData.get(position).getRoom());
					    tvsesTime.setText(arrProgramData.get(position).getStartTime()+" to "+arrProgramData.get(position).getEndTime());
					    // Both lines get an explicit visibility, so a recycled row from the sixth
					    // case cannot keep its co-chair line.
					    tvChair.setVisibility(View.VISIBLE);
					    tvCoChair.setVisibility(View.GONE);
					    tvChair.setText("Chair : "+arrProgramData.get(position).getChairlist());
					     
					    shape =  (GradientDrawable) tvLeadDisusent.getBackground().mutate();
					    shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
					    tvLeadDisusent.setAlpha(0.6F);
				         
				         shape =  (GradientDrawable) tvpenal.getBackground().mutate();
				         shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
				         shape =  (GradientDrawable) tvLeadDisusentlist.getBackground().mutate();
				         shape.setColor(Color.WHITE);
					     shape =  (GradientDrawable) tvpenallist.getBackground().mutate();	 
				         shape.setColor(Color.WHITE);
				         tvpenal.setAlpha(0.6F);
				         
				         
				         // The two lists are built in the same order and by the same joining rule
				         // as in the second and sixth cases.
				         String list = arrProgramData.get(position).getDiscussantslist();
				         String[] split = list.split("\\^");
				         
					      if(split!=null){
								if(split.length>0){
									StringBuilder buffer = new StringBuilder() ;
									buffer.setLength(0);
									for(int i = 0 ; i < split.length ; i++){
										buffer.append(split[i]);
										buffer.append("\n\n");
									}
									tvLeadDisusentlist.setText(buffer.toString());
								}else{
									tvLeadDisusentlist.setText(arrProgramData.get(position).getDiscussantslist());
								}
							}else{
								tvLeadDisusentlist.setText(arrProgramData.get(position).getDiscussantslist());
							}
					      
					      String list1 = arrProgramData.get(position).getPanelistslist();
					      String[] split1= list1.split("\\^");
							if(split1!=null){
								if(split1.length>0){
									StringBuilder buffer = new StringBuilder() ;
									buffer.setLength(0);
									for(int i = 0 ; i < split1.length ; i++){
										buffer.append(split1[i]);
										buffer.append("\n\n");
									}
									tvpenallist.setText(buffer.toString());
								}else{
									tvpenallist.setText(arrProgramData.get(position).getPanelistslist());
								}
							}else{
								tvpenallist.setText(arrProgramData.get(position).getPanelistslist());
							}
	    
			}else{
				// Any other mix of empty and non-empty lists shows the plain block with name, room
				// and time, so a recycled row never keeps another session's text.
				llRegistertion.setVisibility(View.VISIBLE);
				llDisplayList.setVisibility(View.GONE);
				tvDisplayList.setVisibility(View.GONE);
				llSessionDelivery.setVisibility(View.GONE);
				llChair.setVisibility(View.GONE);
				tvLeadDisusent.setVisibility(View.GONE);
				tvLeadDisusentlist.setVisibility(View.GONE);
				tvpenal.setVisibility(View.GONE);
				tvpenallist.setVisibility(View.GONE);
				tvChairDisList.setVisibility(View.GONE);
				GradientDrawable shape =  (GradientDrawable) llRegistertion.getBackground().mutate();
		         shape.setColor(Color.parseColor(arrProgramData.get(position).getColour()));
		         tvReg.setText(arrProgramData.get(position).getSessionName());
		         tvRegLoc.setText(arrProgramData.get(position).getRoom());
		         tvRegTime.setText(arrProgramData.get(position).getStartTime()+" to "+arrProgramData.get(position).getEndTime());
			}
			
				// For a recycled row this is the same object that came in as convertView, now
				// refilled for this position.
				return itemView;
		}
	}

}
