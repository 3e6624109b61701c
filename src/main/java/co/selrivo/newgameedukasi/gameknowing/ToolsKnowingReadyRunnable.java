/*
 * Sets the owner's triggerReady flag to true whenever run, on whichever thread executes it.
 */
package co.selrivo.newgameedukasi.gameknowing;

class ToolsKnowingReadyRunnable
    implements Runnable
{

    ToolsKnowingReadyRunnable(ToolsKnowing owner)
    {
        this.owner = owner;
    }

    @Override
    public void run(){owner.triggerReady = true;}

    final ToolsKnowing owner;
}
