package co.selrivo.newgameedukasi.gameknowing;

class ColorKnowingReadyRunnable
    implements Runnable
{

    ColorKnowingReadyRunnable(ColorKnowing colorknowing)
    {
        owner = colorknowing;
    }

    @Override
    public void run(){owner.ready = true;}

    final ColorKnowing owner;
}
