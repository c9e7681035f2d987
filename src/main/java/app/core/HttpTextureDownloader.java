/*
 * Background thread that fills a SkinDownloader's image. When the texture is already cached it
 * loads it from the cache. Otherwise it fetches the image over HTTP through the client's proxy,
 * writes it to the cache file when one is set, and runs it through the texture's skin parser when
 * present before handing it to setImage. On the download branch, finishLoading sits in the finally
 * block, so it runs after success, a non-2xx reply and an exception alike.
 */
package app.core;

import java.awt.image.BufferedImage;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

import optifine.Config;

import org.apache.commons.io.FileUtils;

public class HttpTextureDownloader extends Thread
{
    final SkinDownloader texture;

    HttpTextureDownloader(SkinDownloader texture, String threadName)
    {
        super(threadName);
        this.texture = texture;
    }

    @Override
    public void run()
    {
        HttpURLConnection httpurlconnection = null;
        SkinDownloader.LOGGER.debug("Downloading http texture from {} to {}", this.texture.imageUrl, this.texture.cacheFile);

        if (!this.texture.isCached())
        {
            try
            {
                httpurlconnection = (HttpURLConnection) new URL(this.texture.imageUrl).openConnection(Minecraft.getMinecraft().getProxy());
                httpurlconnection.setDoInput(true);
                httpurlconnection.setDoOutput(false);
                httpurlconnection.connect();

                // Any status outside 200–299 ends the attempt with no image; e.g. 404 / 100 = 4,
                // which is rejected.
                if (httpurlconnection.getResponseCode() / 100 != 2)
                {
                    if (httpurlconnection.getErrorStream() != null)
                    {
                        // The error body is read to the end before giving up.
                        Config.readAll(httpurlconnection.getErrorStream());
                    }

                    return;
                }

                BufferedImage bufferedimage;

                // With a cache file, the bytes land on disk first and the image is decoded from
                // that file, so the cache is filled as a side effect.
                if (null != this.texture.cacheFile)
                {
                    FileUtils.copyInputStreamToFile(httpurlconnection.getInputStream(), this.texture.cacheFile);
                    bufferedimage = ImageIO.read(this.texture.cacheFile);
                }
                else
                {
                    bufferedimage = TextureUtils2.readBufferedImage(httpurlconnection.getInputStream());
                }

                // The parser may replace the decoded image before it is stored.
                if (this.texture.imageBuffer != null)
                {
                    bufferedimage = this.texture.imageBuffer.parseUserSkin(bufferedimage);
                }

                this.texture.setImage(bufferedimage);
            }
            catch (Exception exception)
            {
                // The failure is logged and swallowed; the finally block still disconnects and
                // calls finishLoading.
                SkinDownloader.LOGGER.error("Couldn't download http texture: " + exception.getMessage());
                return;
            }
            finally
            {
                if (httpurlconnection != null)
                {
                    httpurlconnection.disconnect();
                }

                this.texture.finishLoading();
            }
        }
        else
        {
            this.texture.loadFromCache();
        }
    }
}
