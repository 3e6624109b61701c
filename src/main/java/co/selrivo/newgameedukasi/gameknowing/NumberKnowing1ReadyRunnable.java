/*
 * Sets the owner's triggerReady flag to true whenever run, on whichever thread executes it.
 */
package co.selrivo.newgameedukasi.gameknowing;

class NumberKnowing1ReadyRunnable
    implements Runnable
{

    NumberKnowing1ReadyRunnable(NumberKnowing1 owner)
    {
        this.owner = owner;
    }

    @Override
    public void run(){owner.triggerReady = true;}

    final NumberKnowing1 owner;
}
