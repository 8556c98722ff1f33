// Stand-in for the XUI Views code module XUIViewsUtils: the game only declares fields of this module type and calls none of its subs.
package raldadex.minegames;

public class xuiviewsutils {
}
