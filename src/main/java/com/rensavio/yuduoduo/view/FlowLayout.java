/*
 * Lays child views out left to right and wraps to a new row when the next child would pass the
 * width inside the padding, with verticalSpacing between rows. onMeasure runs the same wrap walk
 * to find the height. onLayout places the children, stores availableWidth and records how many
 * children sit on each row in lineCounts. The posted helpers reorder the children: arrangeBestFit
 * packs rows as full as possible, justifyLines spreads each row's slack with SpacerView gaps, and
 * keepFirstLines trims to the first rows. All of them read values left by the last layout pass.
 */
package com.rensavio.yuduoduo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.rensavio.yuduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

	/**
	 * Gap in pixels between wrapped rows, read from the layout attributes; 0 when the attribute is
	 * absent.
	 */
	private int verticalSpacing = 0;

	public FlowLayout(Context context) {
		this(context, null);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Kept so justifyLines can create SpacerView gaps.
	 */
	private Context context;
	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.FlowLayout);
		// Index 0 is the first attribute of the FlowLayout styleable array, read as a pixel size.
		verticalSpacing = a.getDimensionPixelSize(0, 0);
		a.recycle();
	}

	/**
	 * Repeats the wrap rule of onLayout to find the height. selfWidth is the current row's width
	 * plus horizontal padding, eachLineHeight is that row's tallest child, and myPaddingTop grows
	 * by each finished row's height plus verticalSpacing. The width reported is always the spec
	 * size.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int selfWidth = 0;
		int selfHeight = 0;
		int eachLineHeight = 0;

		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int myPaddingTop = getPaddingTop();
		int paddingBottom = getPaddingBottom();

		selfWidth = selfWidth + paddingLeft + paddingRight;

		// The spec size is used as the wrap limit whatever its mode, and it is compared against
		// widths that already include the padding.
		int availableWidth = MeasureSpec.getSize(widthMeasureSpec);

		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

		for (int i = 0; i < getChildCount(); i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			LayoutParams lp = child.getLayoutParams();

			int usedWidth = 0;
			int usedHeight = 0;

			if (lp instanceof MarginLayoutParams) {
				MarginLayoutParams layoutParams = (MarginLayoutParams) child
						.getLayoutParams();
				// The height already used is 0, so every line gets the full height to measure
				// into. The width used is 0, so each child is measured as if it were
				// alone on a line.
				measureChildWithMargins(child, widthMeasureSpec, 0,
						heightMeasureSpec, 0);
				// Margins are added to the measured size so that a child's footprint on the row
				// includes them, matching what onLayout reserves.
				usedWidth += layoutParams.leftMargin + layoutParams.rightMargin;
				usedHeight += layoutParams.topMargin + layoutParams.bottomMargin;
			} else {
				measureChild(child, widthMeasureSpec, heightMeasureSpec);
			}

			int childMeasuredWidth = child.getMeasuredWidth();
			int childMeasuredHeight = child.getMeasuredHeight();

			childMeasuredWidth += usedWidth;
			childMeasuredHeight += usedHeight;

			// Wraps before adding a child that would overflow. Example: with padding 10+10, width
			// 300 and the row at 250, a child 60 wide gives 310 > 300, so it starts a new row and
			// selfWidth restarts at 20.
			if (selfWidth + childMeasuredWidth > availableWidth) {
				myPaddingTop = myPaddingTop + eachLineHeight + verticalSpacing;
				selfWidth = paddingLeft + paddingRight;
				eachLineHeight = 0;
			}

			if (childMeasuredHeight > eachLineHeight) {
				eachLineHeight = childMeasuredHeight;
			}

			selfWidth += childMeasuredWidth;
		}

		// Example: top and bottom padding 5, two rows 40 high and spacing 8. myPaddingTop becomes
		// 5+40+8=53, and the height is 53+40+5=98. An EXACTLY spec overrides this.
		selfHeight = heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize
				: (selfHeight + eachLineHeight + myPaddingTop + paddingBottom);
		setMeasuredDimension(availableWidth, selfHeight);
	}

	//按最佳排列顺序收集的子view
	List<View> orderedViews = new ArrayList<View>();
	//每行子view数目
	List<Integer> lineCounts = new ArrayList<Integer>();
	/**
	 * Places the children by their measured sizes with the same wrap test as onMeasure, and
	 * rebuilds lineCounts along the way.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int eachLineHeight = 0;
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int spaceX = paddingLeft;
		int spaceY = getPaddingTop();

		int layoutWidth = r - l;
		// This field is the row capacity that arrangeBestFit, selectBestFit and justifyLines read;
		// it stays 0 until the first layout.
		availableWidth = layoutWidth - paddingLeft - paddingRight;
		int maxLineWidth = paddingLeft + paddingRight;

		//每行子view数目
		lineCounts.clear();
		int viewsInLine = 0;
		
		for (int i = 0, number = getChildCount(); i < number; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			int childWidth = 0;
			int childHeight = 0;

			childWidth = child.getMeasuredWidth();
			childHeight = child.getMeasuredHeight();

			LayoutParams lp = child.getLayoutParams();

			int leftMargin = 0;
			int topMargin = 0;

			int rightMargin = 0;
			int bottomMargin = 0;

			int cl = 0, ct = 0, cr = 0, cb = 0;

			if (lp instanceof MarginLayoutParams) {
				leftMargin = ((MarginLayoutParams) lp).leftMargin;
				topMargin = ((MarginLayoutParams) lp).topMargin;

				rightMargin = ((MarginLayoutParams) lp).rightMargin;
				bottomMargin = ((MarginLayoutParams) lp).bottomMargin;

				cl = spaceX + leftMargin;
				ct = spaceY + topMargin;

				cr = spaceX + leftMargin + childWidth;
				cb = spaceY + topMargin + childHeight;
			} else {
				cl = spaceX;
				ct = spaceY;

				cr = cl + childWidth;
				cb = ct + childHeight;

			}

			int usedWidth = childWidth + rightMargin + leftMargin;
			int usedHeight = childHeight + topMargin + bottomMargin;

			// Padding plus the widths so far plus this child, compared with the full width. On a
			// wrap the finished row's count is saved and this child's box is recomputed at the
			// start of the next row.
			if (maxLineWidth + usedWidth > layoutWidth) {
				//记录每行view数目
				lineCounts.add(viewsInLine);
				// The next row starts below the finished row's tallest child, margins included,
				// plus verticalSpacing.
				spaceY = spaceY + eachLineHeight + verticalSpacing;
				spaceX = paddingLeft;
				//换行
				if (lp instanceof MarginLayoutParams) {
					
					cl = spaceX + ((MarginLayoutParams) lp).leftMargin;
					ct = spaceY + ((MarginLayoutParams) lp).topMargin;

					cr = spaceX + ((MarginLayoutParams) lp).leftMargin
							+ childWidth;
					cb = spaceY + ((MarginLayoutParams) lp).topMargin
							+ childHeight;

					maxLineWidth = paddingLeft + paddingRight;
					eachLineHeight = 0;

				} else {
					maxLineWidth = paddingLeft + paddingRight;
					eachLineHeight = 0;

					cb = spaceY + childHeight;
					cr = spaceX + childWidth;
					cl = spaceX;
					ct = spaceY;
				}
				viewsInLine = 0;
			}

			child.layout(cl, ct, cr, cb);
			++viewsInLine;

			if (usedHeight > eachLineHeight) {
				eachLineHeight = usedHeight;
			}

			maxLineWidth += usedWidth;
			spaceX += usedWidth;
		}
		// The last row is recorded after the loop, so lineCounts always ends with at least one
		// entry, which is 0 when no child is visible.
		lineCounts.add(viewsInLine);
	}

	/**
	 * 根据“背包问题”进行布局调整，尽可能放满
	 */
	public void requestBestFitArrangement() {
		// Runs later from the view's message queue instead of inside the caller.
		post(new Runnable() {

			@Override
			public void run() {
				arrangeBestFit();
			}

		});
	}

	private int availableWidth;

	/**
	 * Collects every non-spacer child with its measured width plus horizontal margins and lets
	 * selectBestFit fill orderedViews row by row. It then replaces the children with orderedViews,
	 * so spacers from an earlier justification are dropped.
	 */
	private void arrangeBestFit() {

		int childCount = this.getChildCount();
		if (childCount == 0) {
			return;
		}

		int viewCount = 0;
		for (int i = 0; i < childCount; i++) {
			View child = this.getChildAt(i);
			if (!(child instanceof SpacerView)) {
				++viewCount;
			}
		}
		View views[] = new View[viewCount];
		int widths[] = new int[viewCount];

		int realIndex = 0;
		for (int i = 0; i < childCount; i++) {
			View child = this.getChildAt(i);
			if (child instanceof SpacerView) {
				continue;
			}
			views[realIndex] = child;

			LayoutParams lp = child.getLayoutParams();

			int childWidth = child.getMeasuredWidth();

			if (lp instanceof MarginLayoutParams) {
				MarginLayoutParams mLayoutParams = (MarginLayoutParams) lp;
				widths[realIndex] = childWidth + mLayoutParams.leftMargin
						+ mLayoutParams.rightMargin;
			} else {
				widths[realIndex] = childWidth + 0 + 0;
			}
			realIndex++;
		}

		int realWidths[] = new int[viewCount];
		for (int i = 0; i < viewCount; i++) {
			// Caps each width at the row capacity. Example: with capacity 300, a 350-wide view
			// counts as 300 and fills a row by itself.
			realWidths[i] = (widths[i] > availableWidth) ? availableWidth
					: widths[i];
		}

		selectBestFit(views, realWidths);
		this.removeAllViews();
		for (View v : orderedViews) {
			this.addView(v);
		}
		// Cleared because selectBestFit only appends to it.
		orderedViews.clear();
	}

	/**
	 * 动态规划算法
	 */
	private void selectBestFit(final View[] views, final int[] widths) {
		// This is a 0/1 knapsack in which each view's width is both weight and value: dp[i][j] is
		// the largest total width of a subset of the first i views that fits in j pixels. The
		// chosen subset is appended in its original order, and then the method recurses on the
		// rest, so each call yields one row.
		int dp[][] = new int[views.length + 1][availableWidth + 1];
		for (int i = 0; i < views.length + 1; i++) {
			for (int j = 0; j < availableWidth; j++) {
				dp[i][j] = 0;
			}
		}

		boolean taken[] = new boolean[views.length];
		for (int i = 0; i < views.length; i++) {
			taken[i] = false;
		}

		//把单个View作为装入项
		for (int i = 1; i <= views.length; i++) {
			for (int j = 0; j <= availableWidth; j++) {
				int value1 = dp[i - 1][j];//上一行相应的列
				// This is the total if view i-1 is packed, which is allowed only when its width
				// fits in j.
				int value2 = (j < widths[i - 1]) ? value1
						: dp[i - 1][j - widths[i - 1]] + widths[i - 1];//上一行前一列的值+当前行当被装入时的宽度
				dp[i][j] = (value1 > value2) ? value1 : value2;
			}
		}
		// Walks back from full capacity and marks a view taken where dp equals the packed value.
		// Example: widths 200, 150 and 100 with capacity 300. dp[3][300]=300 takes the 100 and
		// leaves j=200. The 150 is skipped because 200≠150. The 200 is taken. That row is 200+100,
		// and the 150 goes to the next call.
		int j = availableWidth;
		for (int i = views.length; i > 0; i--) {//从最后一行开始遍历

			if (j < widths[i - 1]) {
				break;
			}
			if (dp[i][j] == (dp[i - 1][j - widths[i - 1]] + widths[i - 1])) {//当前项被装入
				taken[i - 1] = true;
				j -= widths[i - 1];
			}

		}

		// Counts the views left for later rows; when none remain, the recursion stops.
		int remainedLength = views.length;
		for (int i = 0; i < taken.length; i++) {
			if (taken[i]) {
				orderedViews.add(views[i]);
				--remainedLength;
			}
		}
		if (remainedLength == 0) {
			return;
		}
		
		
		View[] remainedViews = new View[remainedLength];
		int nWidths[] = new int[remainedLength];
		int j2 = 0;
		for (int i = 0; i < taken.length; i++) {
			if (!taken[i]) {
				remainedViews[j2] = views[i];
				nWidths[j2] = widths[i];
				j2++;
			}
		}
		selectBestFit(remainedViews, nWidths);
	}

	public void requestJustifyLines() {
		post(new Runnable() {

			@Override
			public void run() {
				justifyLines();
			}

		});
	}

	/**
	 * Walks the non-spacer children in their current order, breaking rows greedily at
	 * availableWidth. Each full row is re-added with equal SpacerView gaps between its views, and
	 * the last row gets none. Example: capacity 300 and widths 100, 120, 90. The 90 overflows at
	 * 310, leaving spaceLeft 80 with one gap, so the row becomes 100, an 80-wide spacer, then 120.
	 * The 90 starts the next row.
	 */
	private void justifyLines() {
		int childCount = this.getChildCount();
		if (childCount == 0) {
			return;
		}

		int viewCount = 0;
		for (int i = 0; i < childCount; i++) {
			View child = this.getChildAt(i);
			if (!(child instanceof SpacerView)) {
				++viewCount;
			}
		}
		View views[] = new View[viewCount];
		int widths[] = new int[viewCount];
		int realIndex = 0;
		View child = null;
		for (int i = 0; i < childCount; i++) {
			child = this.getChildAt(i);
			if (child instanceof SpacerView) {
				continue;
			}
			views[realIndex] = child;
			LayoutParams lp = child.getLayoutParams();

			int childWidth = child.getMeasuredWidth();

			if (lp instanceof MarginLayoutParams) {
				MarginLayoutParams mLayoutParams = (MarginLayoutParams) lp;
				widths[realIndex] = childWidth + mLayoutParams.leftMargin
						+ mLayoutParams.rightMargin;
			} else {
				widths[realIndex] = childWidth + 0 + 0;
			}
			realIndex++;
		}
		// Removes every child, old spacers included; only the collected views come back.
		this.removeAllViews();
		int lineStart = 0;
		int lineWidth = 0;
		for (int i = 0; i < viewCount; i++) {
			if (lineWidth + widths[i] > availableWidth) {
				int spaceLeft = availableWidth - lineWidth;
				int distribute = i - 1 - lineStart;
				// View i alone exceeds the capacity on an empty row, so it is added by itself and
				// the next row starts after it.
				if (distribute < 0) {
					this.addView(views[i]);
					lineWidth = 0;
					lineStart = i + 1;
					continue;
				}
				if (distribute > 0) {
					// Integer division, so any remainder of the slack stays unused at the row's
					// end.
					int spaceWidth = spaceLeft / distribute;
					MarginLayoutParams lParams = new MarginLayoutParams(spaceWidth, 0);
					int index = lineStart;
					while (index < i - 1) {
						this.addView(views[index]);
						this.addView(new SpacerView(context), lParams);
						index++;
					}
				}
				this.addView(views[i - 1]);

				lineStart = i;
				lineWidth = 0;
				// Steps back so the loop's increment revisits view i as the first view of the next
				// row.
				i--;
			} else {
				lineWidth += widths[i];
			}
		}
		// The final row is added without spacers.
		int index = lineStart;
		while (index < viewCount) {
			this.addView(views[index]);
			index++;
		}
	}

	/**
	 * Packing runs first so that justification spreads slack over the packed rows. Both steps read
	 * measured widths from before this message.
	 */
	public void requestArrangeAndJustify() {
		post(new Runnable() {

			@Override
			public void run() {
				arrangeBestFit();
				justifyLines();
			}

		});
	}

	/**
	 * Keeps the children on the first number rows as counted by the last onLayout and removes the
	 * others. A larger number keeps every counted row.
	 */
	public void keepFirstLines(final int number) {
		post(new Runnable() {

			@Override
			public void run() {
				int numberOfLines = number;
				if (numberOfLines > lineCounts.size()) {
					numberOfLines = lineCounts.size();
				}
				int realNumberOfViews = 0;
				for (int i = 0; i < numberOfLines; i++) {
					realNumberOfViews += lineCounts.get(i);
				}
				List<View> list = new ArrayList<>();
				for (int i = 0; i < realNumberOfViews; i++) {
					list.add(FlowLayout.this.getChildAt(i));
				}
				FlowLayout.this.removeAllViews();
				for (View v : list) {
					// getChildAt returns null past the last child, for example when the children
					// changed after the counts were taken; such entries are skipped.
					if (v != null) {
						FlowLayout.this.addView(v);
					}
				}
			}

		});
	}
	
	/**
	 * Empty view used only as a horizontal gap; the instanceof checks in arrangeBestFit and
	 * justifyLines use this type to tell gaps from content.
	 */
	class SpacerView extends View {

		public SpacerView(Context context) {
			super(context);
		}

	}

	/**
	 * All three overrides return MarginLayoutParams, so margins from XML and from addView are kept
	 * and the margin branches in measuring and layout apply.
	 */
	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(super.generateDefaultLayoutParams());
	}

}
