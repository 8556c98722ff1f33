// Stand-in for the HttpUtils2 service module (HttpUtils2Service): the game only declares fields of this module type and calls none of its subs.
package raldadex.minegames;

public class httputils2service {
}
