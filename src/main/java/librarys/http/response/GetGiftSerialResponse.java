/*
 * The answer to a serial request, with code, serial and message nested under data; getData is null
 * if data was never filled.
 */
package librarys.http.response;

public class GetGiftSerialResponse extends BaseResponse {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String code;
		private String serial;
		private String message;

		public String getCode() {
			return code;
		}

		public String getSerial() {
			return serial;
		}

		public String getMessage() {
			return message;
		}
	}
}
