package co.selrivo.newgameedukasi.gameknowing;

class TransportKnowingReadyRunnable
    implements Runnable
{

    TransportKnowingReadyRunnable(TransportKnowing transportknowing)
    {
        owner = transportknowing;
    }

    @Override
    public void run(){owner.triggerReady = true;}

    final TransportKnowing owner;
}
