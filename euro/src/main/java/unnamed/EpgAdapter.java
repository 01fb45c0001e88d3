/*
 * Binds a day's EpjModel programs into swipeable rows under date headers. Inflation attaches the
 * reveal and swipe listeners once per row; each bind stores the adapter position as the
 * SwipeLayout tag, which bindSwipe, the remind and trash listeners and getProgram use to find the
 * program past an optional header row. Selection is kept both as a position and as a program id: a
 * row matching selectedPosition, or, when no position is set, matching selectedId, gets the badge
 * and the highlight colour, and the id case reports its position to the EpgPositionListener.
 * Header ids come from each program's getHeader value, shown as a one-item date spinner.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import vn.galvalix.vtvgo.euro.MainActivity;
import vn.galvalix.vtvgo.euro.model.epj.EpjModel;
import vn.galvalix.vtvgo.euro.utils.DateUtils;
import vn.galvalix.vtvgo.euro.utils.ImageLoader;
import vn.galvalix.vtvgo.euro.R;

public class EpgAdapter extends SwipeAwareAdapter {
  
  private boolean selecting;
  private EpjShareBinder shareBinder;
  private EpgPositionListener positionListener;
  public static int measuredRowWidth = 0;
  private ArrayAdapter dayAdapter;
  /**
   * Replaced by the caller's list in the constructor; addPrograms and refreshPrograms then change
   * that same list through insert and clear.
   */
  List<EpjModel> programs = new ArrayList<EpjModel>();
  private SimpleDateFormat dateFormat;
  int rowWidth;
  /**
   * -1 means no position is selected; onBindViewHolder then falls back to matching selectedId.
   */
  private int selectedPosition = -1;
  float leftIconStartX = 0.0f;
  float rightIconStartX = 0.0f;
  
  /**
   * Package-private so RemindClickListener and TrashClickListener can report swipe actions.
   */
  EpjSwipeCallback actionListener;
  private Activity activity;
  private long selectedId;
  
  public List<EpjModel> getPrograms()
  {
    return programs;
  }
  
  public EpgAdapter(Activity activity, List<EpjModel> programs,
      EpjSwipeCallback actionListener, EpjShareBinder shareBinder,
      EpgPositionListener positionListener)
  {
    this.programs = programs;
    this.actionListener = actionListener;
    this.shareBinder = shareBinder;
    this.positionListener = positionListener;
    // Formats a header's day when compareDayWithNow does not return 0.
    this.dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    this.activity = activity;
    
  }
  public EpjViewHolder createProgramHolder(View parent)
  {
    
    // Wraps an existing view with isItem false.
    return new EpjViewHolder(this, parent, false);
  }
  
  public EpjViewHolder inflateProgramHolder(ViewGroup parent)
  {
    View view = LayoutInflater.from(activity.getApplicationContext()).inflate(
        R.layout.item_epg_program, parent, false);
    EpjViewHolder holder = new EpjViewHolder(this, view, true);
    // Added once per row: they read the row's tag when they fire, so a rebound row keeps them.
    holder.swipeLayout.addRevealListener(R.id.back_right, new SwipeRightSlideListener(this));
    holder.swipeLayout.addRevealListener(R.id.back_left, new SwipeLeftSlideListener(this));
    holder.swipeLayout.addSwipeListener(new SwipeStateListener(this, holder.swipeLayout));
    return holder;
  }
  
  @Override
  public void onViewRecycled(EpjViewHolder holder)
  {
    super.onViewRecycled(holder);
    holder.applyDimming();
  }
  
  public boolean isSelecting()
  {
    return selecting;
  }
  
  public void setSelecting(boolean selecting)
  {
    this.selecting = selecting;
  }
  
  /**
   * Records both the position and the id of the program there, so the selection can be found again
   * by id; it indexes programs directly, without the header offset that getProgram applies.
   */
  public void selectPosition(int position)
  {
    selectedId = programs.get(position).getId();
    selectedPosition = position;
  }
  
  /**
   * Moves the selection by delta rows and re-reads the id there, e.g. from 3 with delta -1 to 2;
   * the new position must lie inside programs.
   */
  public void shiftSelection(int delta)
  {
    selectedPosition += delta;
    selectedId = programs.get(selectedPosition).getId();
  }
  
  public int getSelectedPosition()
  {
    return selectedPosition;
  }
  
  public void setSelectedId(long id)
  {
    this.selectedId = id;
  }
  
  public long getSelectedId()
  {
    return selectedId;
  }
  
  private void bindSwipe(SwipeLayout layout )
  {
    // The row tag set during binding is the adapter position, which getProgram maps past a
    // header row.
    EpjModel model = getProgram((Integer)layout.getTag());
    // Programs that have not started yet show a different icon
    if (DateUtils.getVietnamNowMillis() < model.getStartTime())
    {
      ((ImageView)layout.findViewById(R.id.trash)).setImageResource(R.drawable.ic_epg_upcoming);
    }
    else
    {
      ((ImageView)layout.findViewById(R.id.trash)).setImageResource(R.mipmap.ic_epg_started);
    }
    // Dragging from the left edge reveals back_left and from the right edge back_right, the same
    // views the reveal listeners were registered for at inflation.
    layout.addDrag(SwipeLayout.DragEdge.Left, layout.findViewById(R.id.back_left));
    layout.addDrag(SwipeLayout.DragEdge.Right, layout.findViewById(R.id.back_right));
    View remindView = layout.findViewById(R.id.remind);
    View trashView = layout.findViewById(R.id.trash);
    
    // A new set of listeners is attached on every bind; the remind and trash listeners read the
    // tag when clicked, so they follow the row's current position.
    layout.getSurfaceView().setOnClickListener(new SurfaceClickListener(this));
    
    remindView.setOnClickListener(new RemindClickListener(this, layout));
    trashView.setOnClickListener(new TrashClickListener(this, layout));
  }
  
  @Override
  public void onBindViewHolder(EpjViewHolder holder, int position)
  {
    // With a header row, positions 1 to programs.size() pass, and without one 0 to size-1, e.g.
    // five programs and a header allow positions 1 to 5.
    if ((position < getItemCount())
        && ((this.customHeaderView != null) && (position <= this.programs.size()) || ((this.customHeaderView == null) && (position < this.programs
            .size())))
        && ((this.customHeaderView == null) || (position > 0)))
    {
      // The tag has to be set before bindSwipe, which reads it to pick the program and its icon.
      holder.swipeLayout.setTag(position);
      EpjModel model = getProgram(position);
      bindSwipe(holder.swipeLayout);
      super.onBindViewHolder(holder, position);
      holder.titleText.setText(model.getTitle());
      // Start times are shown as 24-hour hours and minutes.
      SimpleDateFormat format = new SimpleDateFormat("HH:mm");
      String time = format.format(getProgram(position).getStartTime());
      holder.dateText.setText(time);
      // The share binder is told of every bound row, on each bind.
      shareBinder.bindLinkShare(getProgram(position));
      shareBinder.bindEmailShare(getProgram(position));
      shareBinder.bindSmsShare(getProgram(position));
      
      // An exact position match wins; the id match is used only while no position is selected.
      if (selectedPosition == position)
      {
        holder.premiumBadge.setVisibility(View.VISIBLE);
        holder.dateText.setTextColor(Color.parseColor("#dc0000"));
      }
      else if ((selectedPosition == -1)
          && (selectedId == model.getId()))
      {
        holder.premiumBadge.setVisibility(View.VISIBLE);
        holder.dateText.setTextColor(Color.parseColor("#dc0000"));
        // Reports where the selected id was found, so the caller can turn it back into a position.
        positionListener.onSelectedPosition(position);
      }
      
      holder.detailText.setText(getProgram(position).getDetail());
      // Posted to the row's message queue, so it runs after this bind returns.
      holder.rootLayout.post(new ThumbnailSizeUpdater(this ,holder));
      List<Object> lst = getProgram(position).getImage();
      // No images hides the image area, one fills the thumbnail, and two or more also fill the
      // avatar; images past the second are not shown.
      if (lst.size() == 0)
      {
        holder.rootLayout.setVisibility(View.GONE);
      }
      else if (lst.size() == 1)
      {
        holder.rootLayout.setVisibility(View.VISIBLE);
        ImageLoader.load(lst.get(0).toString(), holder.thumbnail);
      }
      else
      {
        holder.rootLayout.setVisibility(View.VISIBLE);
        ImageLoader.load(lst.get(0).toString(), holder.thumbnail);
        ImageLoader.load(lst.get(1).toString(), holder.avatar);
      }
      // Until a toolbar width is known, the time column is 11.6% of the screen width, e.g. 125 px
      // on a 1080 px wide screen; after that it is the toolbar width plus dp6.
      if (MainActivity.toolbarWidth == 0)
      {
        DisplayMetrics displayMetrics = holder.dateText.getContext().getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        LayoutParams lp = holder.dateText.getLayoutParams();
        lp.width = (int)Math.abs(0.116 * (screenWidth));
        holder.dateText.setLayoutParams(lp);
      }
      else
      {
        LayoutParams lp = holder.dateText.getLayoutParams();
        lp.width = MainActivity.toolbarWidth + MainActivity.dp6;
        holder.dateText.setLayoutParams(lp);
      }
      
    }
  }
  
  @Override
  public int getAdapterItemCount()
  {
    return this.programs.size();
  }
  /**
   * Inserts the new programs in order from the given position, e.g. three programs at 4 go to
   * indices 4, 5 and 6.
   */
  public void addPrograms(List<EpjModel> programs, int position)
  {
    int i = 0;
    int l = programs.size();
    while (i < l)
    {
      insert(this.programs, programs.get(i), i + position);
      i++;
    }
  }
  
  public void refreshPrograms()
  {
    clear(programs);
  }
  
  @Override
  public void setSelected(int actionState)
  {
    super.setSelected(actionState);
  }
  
  @Override
  public long generateHeaderId(int position)
  {
    // A header value of 0 becomes -1; any other value is used as the id, so programs with equal
    // header values get equal header ids.
    long id = getProgram(position).getHeader();
    return (id != 0) ? getProgram(position).getHeader() : -1L;
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent)
  {
    View view = LayoutInflater.from(activity).inflate(
        R.layout.item_epg_header, parent, false);
    return new EpgHeaderViewHolder(this, view);
  }
  
  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    Spinner dateSpinner = (Spinner)holder.itemView
        .findViewById(R.id.date_spinner);
    // When compareDayWithNow returns 0 the spinner shows a fixed label; otherwise it shows the
    // header's date formatted as dd-MM-yyyy.
    if (0 == DateUtils.compareDayWithNow(getProgram(position).getHeader()))
    {
      dayAdapter = new ArrayAdapter(
          holder.itemView.getContext(), android.R.layout.simple_spinner_item, new String[] {
              "Hôm nay"});
    }
    else
    {
      dayAdapter = new ArrayAdapter(
          holder.itemView.getContext(), android.R.layout.simple_spinner_item, new String[] {
              this.dateFormat.format(getProgram(position).getHeader())});
    }
    
    // The spinner's left margin lines it up with the time column: 11.6% of the screen width before
    // the toolbar width is known, else the toolbar width minus dp2.
    if (MainActivity.toolbarWidth == 0) {
      DisplayMetrics displayMetrics = dateSpinner.getContext().getResources().getDisplayMetrics();
      int screenWidth = displayMetrics.widthPixels;
      MarginLayoutParams lp = (MarginLayoutParams) dateSpinner.getLayoutParams();
      lp.setMargins((int)Math.abs(0.116 * screenWidth), 0, 0, 0);
    } else {
      MarginLayoutParams lp = (MarginLayoutParams) dateSpinner.getLayoutParams();
      lp.setMargins(MainActivity.toolbarWidth - MainActivity.dp2, 0, 0, 0);
    }
    
    dayAdapter
        .setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
    dateSpinner.setAdapter(dayAdapter);
    
  }
  
  
  
  /**
   * Maps an adapter position to a program: one less when a header exists, clamped at 0, and an
   * empty EpjModel past the end, so the lookup stays in bounds; e.g. with a header, positions 0
   * and 1 both give the first program.
   */
  public EpjModel getProgram(int position)
  {
    int offset = customHeaderView != null ? position - 1 : position;
    offset = Math.max(0, offset);
    return (offset < this.programs.size()) ? this.programs.get(offset) : new EpjModel();
  }
  
  @Override
  public EpjViewHolder getViewHolder(View view)
  {
    return createProgramHolder(view);
  }
  
  @Override
  public EpjViewHolder onCreateViewHolder(ViewGroup parent)
  {
    return inflateProgramHolder(parent);
  }
  
}
