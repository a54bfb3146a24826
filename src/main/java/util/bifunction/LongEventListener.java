/*
 * Callbacks for starting, stopping or cancelling a timed event.
 */
package util.bifunction;

public interface LongEventListener {

	void start();


	void stop();


	public void cancel();


	void onStartAt(long time);


	void onStopAt(long time);
}
