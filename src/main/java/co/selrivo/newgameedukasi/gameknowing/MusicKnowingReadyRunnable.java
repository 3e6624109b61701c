package co.selrivo.newgameedukasi.gameknowing;

class MusicKnowingReadyRunnable
    implements Runnable
{

    MusicKnowingReadyRunnable(MusicKnowing musicknowing)
    {
        owner = musicknowing;
    }

    @Override
    public void run(){owner.ready = true;}

    final MusicKnowing owner;
}
