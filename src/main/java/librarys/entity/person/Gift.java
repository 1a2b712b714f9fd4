/*
 * A gift as the adapters show it: the name labels each row and the serial is shown once the gift
 * is owned. The fields have only getters, and nothing shown sets them.
 */
package librarys.entity.person;

public class Gift {
	private String goodsType;
	private String gameCode;
	private String name;
	private String serial;

	public String getGoodsType() {
		return goodsType;
	}

	public String getGameCode() {
		return gameCode;
	}

	public String getName() {
		return name;
	}

	public String getSerial() {
		return serial;
	}
}
