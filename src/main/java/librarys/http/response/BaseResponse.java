/*
 * An empty base that lets a request name its answer type as Class<? extends BaseResponse>.
 */
package librarys.http.response;

public abstract class BaseResponse {
}
