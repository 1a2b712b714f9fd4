/*
 * Has GiftResponse's fields; being a separate class lets the owned request name its own answer
 * type.
 */
package librarys.http.response;

public class GiftOwnedResponse extends GiftResponse {
}
