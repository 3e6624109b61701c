package co.selrivo.newgameedukasi.gameknowing;

class NumberKnowingReadyRunnable
    implements Runnable
{

    NumberKnowingReadyRunnable(NumberKnowing numberknowing)
    {
        owner = numberknowing;
    }

    @Override
    public void run(){owner.triggerReady = true;}

    final NumberKnowing owner;
}
