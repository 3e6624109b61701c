package co.selrivo.newgameedukasi.gameknowing;

class BodyKnowingReadyRunnable
    implements Runnable
{

    BodyKnowingReadyRunnable(BodyKnowing bodyknowing)
    {
        owner = bodyknowing;
    }

    @Override
    public void run(){owner.ready = true;}

    final BodyKnowing owner;
}
