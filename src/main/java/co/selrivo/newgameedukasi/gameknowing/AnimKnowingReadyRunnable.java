package co.selrivo.newgameedukasi.gameknowing;

class AnimKnowingReadyRunnable
    implements Runnable
{

    AnimKnowingReadyRunnable(AnimKnowing animknowing)
    {
        owner = animknowing;
    }

    @Override
    public void run(){owner.ready = true;}

    final AnimKnowing owner;
}
