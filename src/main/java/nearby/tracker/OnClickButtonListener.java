/*
 * One-method callback taking an int; KnowPlaceActivity logs the value.
 */
package nearby.tracker;

public interface OnClickButtonListener {
	void onClickButton(int which);
}
