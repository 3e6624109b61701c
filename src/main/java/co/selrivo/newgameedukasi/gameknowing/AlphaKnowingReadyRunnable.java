/*
 * Sets the owner's ready flag to true whenever run, on whichever thread executes it.
 */
package co.selrivo.newgameedukasi.gameknowing;

class AlphaKnowingReadyRunnable
    implements Runnable
{

    AlphaKnowingReadyRunnable(AlphaKnowing owner)
    {
        this.owner = owner;
    }

    @Override
    public void run(){owner.ready = true;}

    final AlphaKnowing owner;
}
