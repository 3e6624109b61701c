package co.selrivo.newgameedukasi.gameknowing;

class FruitKnowingReadyRunnable
    implements Runnable
{

    FruitKnowingReadyRunnable(FruitKnowing fruitknowing)
    {
        owner = fruitknowing;
    }

    @Override
    public void run(){owner.ready = true;}

    final FruitKnowing owner;
}
