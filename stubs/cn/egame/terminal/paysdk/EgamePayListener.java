// Stand-in for a carrier billing SDK (a billing service): what EgamePay tells its listener.
package cn.egame.terminal.paysdk;

public interface EgamePayListener {
	void paySuccess(String alias);

	void payFailed(String alias, int errorCode);

	void payCancel(String alias);
}
