package co.selrivo.newgameedukasi.gameknowing;

class AlphaKnowingReadyRunnable
    implements Runnable
{

    AlphaKnowingReadyRunnable(AlphaKnowing alphaknowing)
    {
        owner = alphaknowing;
    }

    @Override
    public void run(){owner.ready = true;}

    final AlphaKnowing owner;
}
